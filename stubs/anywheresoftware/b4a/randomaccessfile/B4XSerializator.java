// Stand-in for the B4A runtime's B4XSerializator (outside code), written from its callers (keyvaluestore,
// starter): turns a value into bytes and back, in this stand-in's own format (not B4A's): a type tag per
// value written with DataOutputStream, the whole compressed with Deflater. Kinds: null, Boolean, Byte,
// Short, Integer, Long, Float, Double, Character, String, byte[], java.util.Map (read back as
// LinkedHashMap), java.util.List (read back as ArrayList), Object[] (read back as Object[]); B4A
// wrappers (Map, List...) are stored as the object they wrap. Any other type throws.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.ObjectWrapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class B4XSerializator {
	private static final int MAGIC = 0x42345853; // "B4XS"
	private static final byte T_NULL = 0, T_BOOLEAN = 1, T_BYTE = 2, T_SHORT = 3, T_INT = 4, T_LONG = 5, T_FLOAT = 6,
			T_DOUBLE = 7, T_CHAR = 8, T_STRING = 9, T_BYTES = 10, T_MAP = 11, T_LIST = 12, T_ARRAY = 13;

	public byte[] ConvertObjectToBytes(Object value) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(new DeflaterOutputStream(bytes));
			out.writeInt(MAGIC);
			write(out, value);
			out.close();
			return bytes.toByteArray();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public Object ConvertBytesToObject(byte[] data) {
		try {
			DataInputStream in = new DataInputStream(new InflaterInputStream(new ByteArrayInputStream(data)));
			// Bytes written by B4A's own serializer fail here, at this check or while inflating,
			// and come back as a RuntimeException.
			if (in.readInt() != MAGIC)
				throw new IOException("Not serialized data.");
			Object o = read(in);
			if (in.read() != -1)
				throw new IOException("Extra data after the value.");
			return o;
		} catch (IOException e) {
			throw new RuntimeException("Cannot read serialized data: " + e, e);
		}
	}

	private static void write(DataOutputStream out, Object v) throws IOException {
		if (v instanceof ObjectWrapper)
			v = ((ObjectWrapper<?>) v).getObjectOrNull();
		if (v == null) {
			out.writeByte(T_NULL);
		} else if (v instanceof Boolean) {
			out.writeByte(T_BOOLEAN);
			out.writeBoolean((Boolean) v);
		} else if (v instanceof Byte) {
			out.writeByte(T_BYTE);
			out.writeByte((Byte) v);
		} else if (v instanceof Short) {
			out.writeByte(T_SHORT);
			out.writeShort((Short) v);
		} else if (v instanceof Integer) {
			out.writeByte(T_INT);
			out.writeInt((Integer) v);
		} else if (v instanceof Long) {
			out.writeByte(T_LONG);
			out.writeLong((Long) v);
		} else if (v instanceof Float) {
			out.writeByte(T_FLOAT);
			out.writeFloat((Float) v);
		} else if (v instanceof Double) {
			out.writeByte(T_DOUBLE);
			out.writeDouble((Double) v);
		} else if (v instanceof Character) {
			out.writeByte(T_CHAR);
			out.writeChar((Character) v);
		} else if (v instanceof String) {
			out.writeByte(T_STRING);
			writeBytes(out, ((String) v).getBytes(StandardCharsets.UTF_8));
		} else if (v instanceof byte[]) {
			out.writeByte(T_BYTES);
			writeBytes(out, (byte[]) v);
		} else if (v instanceof java.util.Map) {
			java.util.Map<?, ?> m = (java.util.Map<?, ?>) v;
			out.writeByte(T_MAP);
			out.writeInt(m.size());
			for (java.util.Map.Entry<?, ?> e : m.entrySet()) {
				write(out, e.getKey());
				write(out, e.getValue());
			}
		} else if (v instanceof java.util.List) {
			java.util.List<?> l = (java.util.List<?>) v;
			out.writeByte(T_LIST);
			out.writeInt(l.size());
			for (Object o : l)
				write(out, o);
		} else if (v instanceof Object[]) {
			Object[] a = (Object[]) v;
			out.writeByte(T_ARRAY);
			out.writeInt(a.length);
			for (Object o : a)
				write(out, o);
		} else {
			throw new RuntimeException("Cannot serialize a value of type " + v.getClass().getName() + ".");
		}
	}

	private static void writeBytes(DataOutputStream out, byte[] b) throws IOException {
		out.writeInt(b.length);
		out.write(b);
	}

	private static byte[] readBytes(DataInputStream in) throws IOException {
		int n = in.readInt();
		if (n < 0)
			throw new IOException("Bad length.");
		byte[] b = new byte[n];
		in.readFully(b);
		return b;
	}

	private static int readCount(DataInputStream in) throws IOException {
		int n = in.readInt();
		if (n < 0)
			throw new IOException("Bad count.");
		return n;
	}

	private static Object read(DataInputStream in) throws IOException {
		byte tag = in.readByte();
		switch (tag) {
		case T_NULL:
			return null;
		case T_BOOLEAN:
			return in.readBoolean();
		case T_BYTE:
			return in.readByte();
		case T_SHORT:
			return in.readShort();
		case T_INT:
			return in.readInt();
		case T_LONG:
			return in.readLong();
		case T_FLOAT:
			return in.readFloat();
		case T_DOUBLE:
			return in.readDouble();
		case T_CHAR:
			return in.readChar();
		case T_STRING:
			return new String(readBytes(in), StandardCharsets.UTF_8);
		case T_BYTES:
			return readBytes(in);
		case T_MAP: {
			int n = readCount(in);
			LinkedHashMap<Object, Object> m = new LinkedHashMap<Object, Object>();
			for (int i = 0; i < n; i++) {
				Object k = read(in);
				m.put(k, read(in));
			}
			return m;
		}
		case T_LIST: {
			int n = readCount(in);
			ArrayList<Object> l = new ArrayList<Object>();
			for (int i = 0; i < n; i++)
				l.add(read(in));
			return l;
		}
		case T_ARRAY: {
			Object[] a = new Object[readCount(in)];
			for (int i = 0; i < a.length; i++)
				a[i] = read(in);
			return a;
		}
		default:
			throw new IOException("Unknown type tag " + tag + ".");
		}
	}
}
