// Stand-in for Minecraft's FriendlyByteBuf: typed reads/writes over a Netty ByteBuf.
package net.minecraft.network;
import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.BlockPos;
public class FriendlyByteBuf {
    private final ByteBuf buf;
    public FriendlyByteBuf(ByteBuf buf) { this.buf = buf; }
    public FriendlyByteBuf writeVarInt(int v) { while ((v & ~0x7F) != 0) { buf.writeByte(v & 0x7F | 0x80); v >>>= 7; } buf.writeByte(v); return this; }
    public int readVarInt() { int r = 0, s = 0; byte b; do { b = buf.readByte(); r |= (b & 0x7F) << s; s += 7; if (s > 35) throw new IllegalStateException("VarInt too big"); } while ((b & 0x80) != 0); return r; }
    public FriendlyByteBuf writeUtf(String s) { return writeUtf(s, 32767); }
    public FriendlyByteBuf writeUtf(String s, int max) {
        if (s.length() > max) throw new IllegalArgumentException("String too big (was " + s.length() + " characters, max " + max + ")");
        byte[] b = s.getBytes(StandardCharsets.UTF_8); writeVarInt(b.length); buf.writeBytes(b); return this;
    }
    public String readUtf() { return readUtf(32767); }
    public String readUtf(int max) {
        // Unlike Minecraft, the byte length is not checked against the limit before the bytes are
        // read, and an over-long string throws IllegalStateException instead of a
        // DecoderException.
        byte[] b = new byte[readVarInt()]; buf.readBytes(b); String s = new String(b, StandardCharsets.UTF_8);
        if (s.length() > max) throw new IllegalStateException("String too big (was " + s.length() + " characters, max " + max + ")");
        return s;
    }
    public FriendlyByteBuf writeBlockPos(BlockPos p) { buf.writeLong(p.asLong()); return this; }
    public BlockPos readBlockPos() { return BlockPos.of(buf.readLong()); }
    public FriendlyByteBuf writeBoolean(boolean v) { buf.writeBoolean(v); return this; }
    public boolean readBoolean() { return buf.readBoolean(); }
    public FriendlyByteBuf writeLong(long v) { buf.writeLong(v); return this; }
    public long readLong() { return buf.readLong(); }
    public FriendlyByteBuf writeFloat(float v) { buf.writeFloat(v); return this; }
    public float readFloat() { return buf.readFloat(); }
}
