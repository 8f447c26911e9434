// Stand-in for Minecraft Forge 1.7.10 (the game), which no registry serves: only what Recipe Maker calls.
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class ByteBufUtils {
    /** Writes the length as a var-int (one byte at least), then the UTF-8 bytes. */
    public static void writeUTF8String(ByteBuf buf, String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        while ((length & ~0x7F) != 0) {
            buf.writeByte((length & 0x7F) | 0x80);
            length >>>= 7;
        }
        buf.writeByte(length);
        buf.writeBytes(bytes);
    }

    public static String readUTF8String(ByteBuf buf) {
        int length = 0;
        // This stub reads a length of any var-int size; Forge accepts at most two bytes and throws
        // beyond.
        for (int shift = 0; ; shift += 7) {
            byte b = buf.readByte();
            length |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) break;
        }
        byte[] bytes = new byte[length];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
