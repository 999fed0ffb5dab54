/*
 * Carries an optional Target from client to server as a single int: the enum ordinal, or -1 for
 * null. The buffer constructor reverses toBytes exactly.
 */
package studio.selsarel.creative_sandbox.network;

import net.minecraft.network.FriendlyByteBuf;

import org.jetbrains.annotations.Nullable;

import studio.selsarel.creative_sandbox.data.IPlayerDataProcessor;

public class GoTargetPacket {
    @Nullable
    IPlayerDataProcessor.Target target;

    public GoTargetPacket(@Nullable IPlayerDataProcessor.Target target) {
        this.target = target;
    }

    public GoTargetPacket(FriendlyByteBuf buffer) {
        int i = buffer.readInt();
        if (i == -1) {
            target = null;
        } else {
            // Both sides must share the same Target enum order. An index outside values() throws
            // ArrayIndexOutOfBoundsException.
            target = IPlayerDataProcessor.Target.values()[i];
        }
    }

    public void toBytes(FriendlyByteBuf buffer) {
        if (target == null) {
            buffer.writeInt(-1);
        } else {
            buffer.writeInt(target.ordinal());
        }
    }
}
