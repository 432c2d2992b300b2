/*
 * Builds and ships a snapshot of one Tesla tower's screen state from server to client. of reads
 * the tower, its energy bank, team hatch data and tower profile, and turns them into display-ready
 * fields. send delivers the packet to a single player, and encode and decode serialize the sixteen
 * fields in a fixed order. handle passes the result to TeslaTowerClientHandler on the client's
 * main thread.
 */
package net.garvemex.tesla.network.packet;

import com.gregtechceu.gtceu.api.GTValues;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.garvemex.tesla.client.ui.TeslaTowerClientHandler;
import net.garvemex.tesla.common.machine.multiblock.electric.TeslaTowerMachine;
import net.garvemex.tesla.configs.PhoenixTeslaConfigs;
import net.garvemex.tesla.saveddata.TeslaTeamEnergyData;
import net.garvemex.tesla.utils.TeamUtils;

/**
 * Tower screen state sent to the client, written with an explicit packet codec.
 */
public record S2CTeslaTowerPacket(
        BlockPos pos,
        boolean open,
        boolean online,
        int kind,
        String towerName,
        String rangeText,
        String teamName,
        String stored,
        String capacity,
        float fill,
        long inPerSec,
        long outPerSec,
        int batteryTier,
        int hatches,
        int soulLinked,
        int towers
) implements CustomPacketPayload {
    public static final Type<S2CTeslaTowerPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("garvemex", "s2c_tesla_tower"));

    public static final StreamCodec<RegistryFriendlyByteBuf, S2CTeslaTowerPacket> STREAM_CODEC = StreamCodec.of(
            (buf, msg) -> encode(msg, buf),
            S2CTeslaTowerPacket::decode
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static S2CTeslaTowerPacket of(TeslaTowerMachine tower, boolean open) {
        TeslaTowerMachine.TeslaEnergyBank bank = tower.getEnergyBank();
        // A missing bank reports zero stored and zero capacity rather than failing.
        BigInteger stored = bank == null ? BigInteger.ZERO : bank.getStored();
        BigInteger capacity = bank == null ? BigInteger.ZERO : bank.getCapacity();
        // Non-positive capacity yields 0 instead of dividing by zero. Otherwise the ratio is
        // rounded half-up to six places, so stored 1 of capacity 3 gives 0.333333.
        float fill = capacity.signum() <= 0 ? 0F
                : new BigDecimal(stored).divide(new BigDecimal(capacity), 6, RoundingMode.HALF_UP).floatValue();

        UUID team = tower.getOwnerTeamUUID();
        int hatches = 0;
        int soul = 0;
        // These defaults apply to an unowned tower or one not in a ServerLevel: no hatches and a
        // tower count of one.
        int towers = 1;
        if (team != null && tower.getLevel() instanceof ServerLevel level) {
            for (TeslaTeamEnergyData.HatchInfo hatch : TeslaTeamEnergyData.get(level).getHatches(team)) {
                hatches++;
                if (hatch.isSoulLinked) soul++;
            }
            // Floored at 1, so an empty team tower lookup still reports this tower.
            towers = Math.max(1, TeslaTowerMachine.getTowersByTeam(team).size());
        }

        PhoenixTeslaConfigs.TowerProfile profile = tower.getTowerType().profile();
        String range;
        // For example, a finite profile of 256 blocks with crossDimension set gives "256 blocks,
        // all dimensions".
        if (profile.infiniteRange) {
            range = profile.crossDimension ? "Infinite, all dimensions" : "Infinite, this dimension";
        } else {
            range = profile.rangeBlocks + " blocks" + (profile.crossDimension ? ", all dimensions" : "");
        }
        // Clamps the bank's highest tier into the index range of GTValues.VN, so a tier of -1
        // becomes 0 and one past the array end becomes the last index.
        int tier = bank == null ? 0 : Math.max(0, Math.min(GTValues.VN.length - 1, bank.getHighestTier()));
        // online requires both a formed structure and enabled working. kind is the tower type's
        // enum ordinal, so client and server must share the same enum order. fill is clamped to
        // 0..1, so 5 stored of 4 capacity shows as 1.
        return new S2CTeslaTowerPacket(
                tower.getBlockPos(), open, tower.isFormed() && tower.isWorkingEnabled(), tower.getTowerType().ordinal(),
                tower.getTowerType().displayName(), range, team == null ? "None" : TeamUtils.getTeamName(team),
                stored.toString(), capacity.toString(), Math.max(0F, Math.min(1F, fill)),
                tower.getInputPerSec(), tower.getOutputPerSec(), tier, hatches, soul, towers);
    }

    public static void send(ServerPlayer player, S2CTeslaTowerPacket packet) {
        PacketDistributor.sendToPlayer(player, packet);
    }

    /**
     * Writes fields in record order, and decode must read them in exactly the same order and
     * types, or every later field is misread.
     */
    private static void encode(S2CTeslaTowerPacket m, FriendlyByteBuf buf) {
        buf.writeBlockPos(m.pos);
        buf.writeBoolean(m.open);
        buf.writeBoolean(m.online);
        buf.writeVarInt(m.kind);
        buf.writeUtf(m.towerName);
        buf.writeUtf(m.rangeText);
        buf.writeUtf(m.teamName);
        // The stored and capacity strings are capped at 512 characters, matching the readUtf(512)
        // calls in decode.
        buf.writeUtf(m.stored, 512);
        buf.writeUtf(m.capacity, 512);
        buf.writeFloat(m.fill);
        buf.writeLong(m.inPerSec);
        buf.writeLong(m.outPerSec);
        buf.writeVarInt(m.batteryTier);
        buf.writeVarInt(m.hatches);
        buf.writeVarInt(m.soulLinked);
        buf.writeVarInt(m.towers);
    }

    private static S2CTeslaTowerPacket decode(FriendlyByteBuf buf) {
        return new S2CTeslaTowerPacket(
                buf.readBlockPos(), buf.readBoolean(), buf.readBoolean(), buf.readVarInt(),
                buf.readUtf(), buf.readUtf(), buf.readUtf(), buf.readUtf(512), buf.readUtf(512),
                buf.readFloat(), buf.readLong(), buf.readLong(), buf.readVarInt(), buf.readVarInt(),
                buf.readVarInt(), buf.readVarInt());
    }

    /**
     * Runs the client handler on the client's main thread instead of the network thread.
     */
    public static void handle(S2CTeslaTowerPacket msg, IPayloadContext ctx) {
        ctx.enqueueWork(() -> TeslaTowerClientHandler.accept(msg));
    }
}
