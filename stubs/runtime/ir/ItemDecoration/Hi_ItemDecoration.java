// Stand-in for the item decoration library: the space between a list's items.
package ir.ItemDecoration;

public class Hi_ItemDecoration {
    public int left, top, right, bottom;

    public void Add1(int orientation, int space) {
        right = space;
    }

    public void Add2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
