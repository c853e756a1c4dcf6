package fc.learnbox.com;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    @Test
    public void homeListFills() {
        StandInServer.start();
        StandInServer.reset();
        AppHost host = AppHost.launch(main.class);
        host.runUntil("films_act", () -> host.showing(films_act.class));
        host.run(3000);
        System.out.println(host.texts());
        System.out.println(StandInServer.requests());
        assertTrue(host.texts().contains("Latest movies"));
    }
}
