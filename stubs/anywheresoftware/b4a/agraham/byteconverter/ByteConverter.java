// Stand-in for agraham's ByteConverter library; only the members that the code calls.
package anywheresoftware.b4a.agraham.byteconverter;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Big-endian unless setLittleEndian(true); bytes that do not fill a whole value are not read. */
public class ByteConverter {
    private ByteOrder order = ByteOrder.BIG_ENDIAN;

    public void setLittleEndian(boolean little) {
        order = little ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
    }

    public String HexFromBytes(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02X", b));
        return sb.toString();
    }

    public byte[] HexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }

    public byte[] IntsToBytes(int[] ints) {
        ByteBuffer bb = ByteBuffer.allocate(ints.length * 4).order(order);
        bb.asIntBuffer().put(ints);
        return bb.array();
    }

    public int[] IntsFromBytes(byte[] bytes) {
        int[] ints = new int[bytes.length / 4];
        ByteBuffer.wrap(bytes).order(order).asIntBuffer().get(ints);
        return ints;
    }

    public short[] ShortsFromBytes(byte[] bytes) {
        short[] shorts = new short[bytes.length / 2];
        ByteBuffer.wrap(bytes).order(order).asShortBuffer().get(shorts);
        return shorts;
    }

    public String StringFromBytes(byte[] bytes, String charset) throws UnsupportedEncodingException {
        return new String(bytes, charset);
    }
}
