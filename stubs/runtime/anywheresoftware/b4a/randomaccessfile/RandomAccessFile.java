// Stand-in for the B4A RandomAccessFile library: WriteObject and ReadObject really serialize
// lists, maps, wrappers and struct types (their public fields), optionally compressed.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class RandomAccessFile {
    private java.io.RandomAccessFile file;

    public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
        file = new java.io.RandomAccessFile(new java.io.File(dir, fileName), readOnly ? "r" : "rw");
    }

    public void WriteObject(Object object, boolean compress, long position) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(compress ? new DeflaterOutputStream(bytes) : bytes);
        write(out, object);
        out.close();
        file.seek(position);
        file.writeBoolean(compress);
        file.writeInt(bytes.size());
        file.write(bytes.toByteArray());
    }

    public Object ReadObject(long position) throws Exception {
        file.seek(position);
        boolean compressed = file.readBoolean();
        byte[] data = new byte[file.readInt()];
        file.readFully(data);
        ByteArrayInputStream bytes = new ByteArrayInputStream(data);
        return read(new DataInputStream(compressed ? new InflaterInputStream(bytes) : bytes));
    }

    public void Close() throws IOException {
        file.close();
    }

    private static void write(DataOutputStream out, Object o) throws Exception {
        if (o == null) {
            out.writeByte('N');
        } else if (o instanceof String) {
            out.writeByte('S');
            out.writeUTF((String) o);
        } else if (o instanceof Integer) {
            out.writeByte('I');
            out.writeInt((Integer) o);
        } else if (o instanceof Long) {
            out.writeByte('J');
            out.writeLong((Long) o);
        } else if (o instanceof Number) {
            out.writeByte('D');
            out.writeDouble(((Number) o).doubleValue());
        } else if (o instanceof Boolean) {
            out.writeByte('Z');
            out.writeBoolean((Boolean) o);
        } else if (o instanceof java.util.List) {
            out.writeByte('L');
            out.writeInt(((java.util.List<?>) o).size());
            for (Object item : (java.util.List<?>) o)
                write(out, item);
        } else if (o instanceof java.util.Map) {
            out.writeByte('M');
            out.writeInt(((java.util.Map<?, ?>) o).size());
            for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet()) {
                write(out, e.getKey());
                write(out, e.getValue());
            }
        } else if (o instanceof AbsObjectWrapper) {
            out.writeByte('W');
            out.writeUTF(o.getClass().getName());
            write(out, ((AbsObjectWrapper<?>) o).getObject());
        } else {
            out.writeByte('T');
            out.writeUTF(o.getClass().getName());
            ArrayList<Field> fields = fields(o.getClass());
            out.writeInt(fields.size());
            for (Field f : fields) {
                out.writeUTF(f.getName());
                write(out, f.get(o));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Object read(DataInputStream in) throws Exception {
        switch (in.readByte()) {
            case 'S':
                return in.readUTF();
            case 'I':
                return in.readInt();
            case 'J':
                return in.readLong();
            case 'D':
                return in.readDouble();
            case 'Z':
                return in.readBoolean();
            case 'L': {
                ArrayList<Object> l = new ArrayList<Object>();
                for (int n = in.readInt(); n > 0; n--)
                    l.add(read(in));
                return l;
            }
            case 'M': {
                LinkedHashMap<Object, Object> m = new LinkedHashMap<Object, Object>();
                for (int n = in.readInt(); n > 0; n--)
                    m.put(read(in), read(in));
                return m;
            }
            case 'W': {
                AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) Class.forName(in.readUTF()).newInstance();
                w.setObject(read(in));
                return w;
            }
            case 'T': {
                Class<?> c = Class.forName(in.readUTF());
                Object o = c.newInstance();
                for (int n = in.readInt(); n > 0; n--)
                    c.getField(in.readUTF()).set(o, read(in));
                return o;
            }
            default:
                return null;
        }
    }

    private static ArrayList<Field> fields(Class<?> c) {
        ArrayList<Field> l = new ArrayList<Field>();
        for (Field f : c.getFields())
            if (!Modifier.isStatic(f.getModifiers()))
                l.add(f);
        return l;
    }
}
