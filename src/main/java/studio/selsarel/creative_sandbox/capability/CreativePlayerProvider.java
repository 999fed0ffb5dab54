/*
 * Attaches a CreativePlayer record to a server player. The record keeps, for each Target, the
 * player's saved data and last position and dimension, plus which Target is current. goTarget
 * teleports the player using the recorded location. dimChanged and playerTransfer have each
 * registered processor in PlayerDataRegistry save and clear the outgoing data and load the
 * incoming data, then record the new target in DimensionPlayer and post
 * EventOnPlayerCreativeChange. The provider serves its single LazyOptional for the capability and
 * passes NBT to serialize and deserialize, which both run checkCreativeDefault so that empty slots
 * get defaults.
 */
package studio.selsarel.creative_sandbox.capability;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import studio.selsarel.creative_sandbox.CreativeSandbox;
import studio.selsarel.creative_sandbox.data.IPlayerDataProcessor.Target;
import studio.selsarel.creative_sandbox.data.PlayerDataRegistry;
import studio.selsarel.creative_sandbox.event.EventOnPlayerCreativeChange;

public class CreativePlayerProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {
    public static final Capability<CreativePlayer> CREATIVE_PLAYER_CAPABILITY = CapabilityManager.get(new CapabilityToken<CreativePlayer>() {
    });

    public final CreativePlayer creativePlayer;
    private final LazyOptional<CreativePlayer> opt;

    public CreativePlayerProvider(ServerPlayer player) {
        this.creativePlayer = new CreativePlayer(player);
        // Every caller gets this same LazyOptional, so they all work on the one CreativePlayer
        // instance.
        this.opt = LazyOptional.of(() -> creativePlayer);
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Any other capability gets an empty optional, and side is ignored.
        return cap == CREATIVE_PLAYER_CAPABILITY ? opt.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        return this.creativePlayer.serialize();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        this.creativePlayer.deserialize(nbt);
    }

    /**
     * All per-target arrays are indexed by Target.ordinal(). The saved position and dimension
     * lists are stored by position, so reordering Target changes which slot a saved entry loads
     * into.
     */
    public static class CreativePlayer {
        //是否处于创造
        public Target currentTarget = Target.NORMAL;
        //操作前的游戏模式
        public int storedGameMode = 0;
        public ServerPlayer player = null;
        //按 Target 存不同数据
        public CompoundTag[] data = new CompoundTag[Target.values().length];
        /**
         * Last known location for each target. goTarget writes the current target's slot before it
         * reads the destination slot.
         */
        public BlockPos[] recordedPos = new BlockPos[Target.values().length];
        public ResourceLocation[] recordedDimension = new ResourceLocation[Target.values().length];

        /**
         * Every data slot starts as an empty tag. The CREATIVE dimension is set to the sandbox
         * before checkCreativeDefault fills the other slots with the overworld and 0,0,0, so the
         * first trip to creative points at the sandbox dimension.
         */
        public CreativePlayer(ServerPlayer player) {
            this.player = player;
            for (int i = 0; i < data.length; i++) {
                data[i] = new CompoundTag();
            }
            this.recordedDimension[Target.CREATIVE.ordinal()] = CreativeSandbox.DIMENSION_ID;
            checkCreativeDefault();
        }

        /**
         * Data tags are read by Target name, but the dimension and position lists are read by
         * index. Keys that are missing leave the current values in place. The final
         * checkCreativeDefault fills any nulls and adds processor defaults that the stored data
         * lacks.
         */
        public void deserialize(CompoundTag nbt) {
            data = new CompoundTag[Target.values().length];
            for (int i = 0; i < data.length; i++) {
                if (nbt.m_128441_(Target.values()[i].name())) {
                    data[i] = nbt.m_128469_(Target.values()[i].name());
                } else {
                    data[i] = new CompoundTag();
                }
            }
            if (nbt.m_128441_("currentTarget")) {
                // Target.valueOf throws IllegalArgumentException if the stored name matches no
                // Target.
                currentTarget = Target.valueOf(nbt.m_128461_("currentTarget"));
            }
            if (nbt.m_128441_("storedGameMode")) {
                storedGameMode = nbt.m_128451_("storedGameMode");
            }
            if (nbt.m_128441_("recordedDimension")) {
                //8 为字符串标签
                ListTag listNBT = nbt.m_128437_("recordedDimension", 8);
                for (int i = 0; i < listNBT.size(); i++) {
                    recordedDimension[i] = new ResourceLocation(listNBT.m_128778_(i));
                }
            }
            if (nbt.m_128441_("recordedPos")) {
                //10 为复合标签
                ListTag listNBT = nbt.m_128437_("recordedPos", 10);
                for (int i = 0; i < listNBT.size(); i++) {
                    recordedPos[i] = NbtUtils.m_129239_(listNBT.m_128728_(i));
                }
            }
            checkCreativeDefault();
        }

        /**
         * checkCreativeDefault runs first so that no dimension or position slot is null when
         * converted. The output holds one compound per Target name, currentTarget, storedGameMode
         * and two lists with one element per Target in ordinal order.
         */
        public CompoundTag serialize() {
            checkCreativeDefault();
            CompoundTag tag = new CompoundTag();
            for (int i = 0; i < data.length; i++) {
                tag.m_128365_(Target.values()[i].name(), data[i]);
            }
            tag.m_128359_("currentTarget", currentTarget.name());
            tag.m_128405_("storedGameMode", storedGameMode);
            ListTag listNBT = new ListTag();
            for (int i = 0; i < recordedDimension.length; i++) {
                listNBT.add(StringTag.m_129297_(recordedDimension[i].toString()));
            }
            tag.m_128365_("recordedDimension", listNBT);
            ListTag posList = new ListTag();
            for (int i = 0; i < recordedPos.length; i++) {
                posList.add(NbtUtils.m_129224_(recordedPos[i]));
            }
            tag.m_128365_("recordedPos", posList);
            return tag;
        }

        /**
         * Null dimensions become the overworld id and null positions become 0,0,0. Then, for each
         * processor allowed for this player, the processor's default tag is added to every target
         * slot that lacks its name. Entries that already exist are never overwritten, and a null
         * default leaves the key absent, so the next call asks again.
         */
        public void checkCreativeDefault() {
            for (int i = 0; i < recordedDimension.length; i++) {
                if (recordedDimension[i] == null) {
                    recordedDimension[i] = new ResourceLocation("minecraft:overworld");
                }
            }
            for (int i = 0; i < recordedPos.length; i++) {
                if (recordedPos[i] == null) {
                    recordedPos[i] = new BlockPos(0, 0, 0);
                }
            }

            PlayerDataRegistry.getRegistry().forEach(processor -> {
                if (!processor.isAllowed(player)) {
                    return;
                }
                for (Target value : Target.values()) {
                    if (!data[value.ordinal()].m_128441_(processor.getName())) {
                        @Nullable CompoundTag def = processor.getDefault(player, value);
                        if (def != null) {
                            this.data[value.ordinal()].m_128365_(processor.getName(), def);
                        }
                    }
                }
            });
        }

        /**
         * Collects whatever saveAndClear returns for the outgoing target under each allowed
         * processor's name. A processor that returns null gets no key, so restore skips it later.
         */
        public CompoundTag clearCurrentAndSave(Target from) {
            CompoundTag result = new CompoundTag();
            PlayerDataRegistry.getRegistry().forEach(processor -> {
                if (!processor.isAllowed(player)) {
                    return;
                }
                CompoundTag tag = processor.saveAndClear(player, from);
                if (tag != null) {
                    result.m_128365_(processor.getName(), tag);
                }
            });
            return result;
        }

        /**
         * Only processors that are allowed and have a key in the tag are loaded, and each receives
         * the target being entered.
         */
        public void restore(CompoundTag tag, Target target) {
            PlayerDataRegistry.getRegistry().forEach(processor -> {
                if (!processor.isAllowed(player)) {
                    return;
                }
                if (tag.m_128441_(processor.getName())) {
                    processor.load(player, tag.m_128469_(processor.getName()), target);
                }
            });
        }


        /**
         * The outgoing data is saved and cleared before the incoming data is loaded, so the two
         * sets never mix. currentTarget is updated before the event is posted, so listeners see
         * the new state. dimChanged passes currentTarget as from, so from and to can be equal; the
         * slot is then saved and reloaded at once.
         */
        public void playerTransfer(Target from, Target to) {
            //保存当前数据并清除
            this.data[from.ordinal()] = this.clearCurrentAndSave(from);
            //恢复目标保存的数据
            this.restore(data[to.ordinal()], to);
            this.currentTarget = to;
            // If the level taken from the server has no DimensionPlayer capability, ifPresent does
            // nothing and only this per-player record changes.
            player.m_20194_().m_129783_().getCapability(DimensionPlayerProvider.DIMENSION_PLAYER_CAPABILITY).ifPresent(dimensionPlayer -> {
                dimensionPlayer.set(player.m_20148_(), to);
            });
            MinecraftForge.EVENT_BUS.post(new EventOnPlayerCreativeChange(player, from, to));
        }

        /**
         * Both goCreative and goNormal return early when the player is already on that target, so
         * no location is recorded and no teleport happens.
         */
        public void goCreative() {
            if (this.currentTarget == Target.CREATIVE) {
                return;
            }
            goTarget(Target.CREATIVE);
        }

        public void goNormal() {
            if (this.currentTarget == Target.NORMAL) {
                return;
            }
            goTarget(Target.NORMAL);
        }

        /**
         * This method only moves the player and does not swap any data; swapping happens only in
         * playerTransfer, which dimChanged calls. It records the current spot first, so calling it
         * with the current target sends the player to where they already stand. If the server has
         * no level for the stored dimension, it returns without teleporting, but the new recorded
         * spot is kept.
         */
        public void goTarget(Target to) {
            recordedPos[currentTarget.ordinal()] = player.m_20183_();
            recordedDimension[currentTarget.ordinal()] = player.m_9236_().m_46472_().m_135782_();
            BlockPos pos = recordedPos[to.ordinal()];
            ResourceLocation dimension = recordedDimension[to.ordinal()];
            if (pos == null) {
                pos = BlockPos.f_121853_;
            }
            MinecraftServer server = player.m_20194_();
            ServerLevel level = server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, dimension));
            if (level == null) {
                return;
            }
            //不是实心方块则向下找，不是空气则向上找
            while (pos.m_123342_() > level.m_6042_().f_156647_()) {
                if (level.m_8055_(pos).m_280296_()) {
                    break;
                }
                pos = pos.m_7495_();
            }
            while (pos.m_123342_() < level.m_6042_().f_156648_()) {
                if (level.m_8055_(pos).m_60795_()) {
                    break;
                }
                pos = pos.m_7494_();
            }

            player.m_8999_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), player.m_146908_(), player.m_146909_());
        }

        /**
         * The dimension being left is stored under the current target. The new target depends only
         * on the destination: the sandbox id means CREATIVE and any other id means NORMAL. For
         * example, going from the overworld to another non-sandbox dimension while on NORMAL calls
         * playerTransfer(NORMAL, NORMAL).
         */
        public void dimChanged(ResourceLocation from, ResourceLocation to) {
            recordedDimension[currentTarget.ordinal()] = from;
            if (to.equals(CreativeSandbox.DIMENSION_ID)) {
                this.playerTransfer(currentTarget, Target.CREATIVE);
            } else {
                this.playerTransfer(currentTarget, Target.NORMAL);
            }
        }
    }
}
