/*
 * Creates a Forge registry of player data processors when NewRegistryEvent fires on the mod bus,
 * and fills it with the built-in processors. REGISTRY stays null until registerRegistry runs, so
 * getRegistry throws a NullPointerException if called earlier. The add callback, addDefault,
 * registers eleven processors with ids counted up from 0 in a fixed order.
 */
package studio.selsarel.creative_sandbox.data;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryInternal;
import net.minecraftforge.registries.NewRegistryEvent;
import net.minecraftforge.registries.RegistryBuilder;
import net.minecraftforge.registries.RegistryManager;

import studio.selsarel.creative_sandbox.compat.apoli.PowerData;
import studio.selsarel.creative_sandbox.compat.curios.CuriosData;
import studio.selsarel.creative_sandbox.compat.origins.OriginData;
import studio.selsarel.creative_sandbox.compat.projecte.EMCData;
import studio.selsarel.creative_sandbox.compat.tpe.TPETeamData;
import studio.selsarel.creative_sandbox.data.impl.EffectData;
import studio.selsarel.creative_sandbox.data.impl.FoodData;
import studio.selsarel.creative_sandbox.data.impl.GameModeData;
import studio.selsarel.creative_sandbox.data.impl.HPData;
import studio.selsarel.creative_sandbox.data.impl.InvData;
import studio.selsarel.creative_sandbox.data.impl.XpData;

@Mod.EventBusSubscriber(modid = "creative_sandbox", bus = Mod.EventBusSubscriber.Bus.MOD)
public class PlayerDataRegistry {
    public static final ResourceLocation NAME = new ResourceLocation("creative_sandbox", "player_data");
    /**
     * This holds the supplier returned by event.create and is only assigned inside
     * registerRegistry.
     */
    public static Supplier<IForgeRegistry<IPlayerDataProcessor>> REGISTRY = null;

    public static IForgeRegistry<IPlayerDataProcessor> getRegistry() {
        return REGISTRY.get();
    }

    @SubscribeEvent
    public static void registerRegistry(NewRegistryEvent event) {
        RegistryBuilder<IPlayerDataProcessor> builder = new RegistryBuilder<IPlayerDataProcessor>()
                .setName(NAME)
                .setMaxID(Integer.MAX_VALUE)
                .add(PlayerDataRegistry::addDefault);
        REGISTRY = event.create(builder);
    }

    private static void addDefault(IForgeRegistryInternal<IPlayerDataProcessor> registry, RegistryManager registryManager) {
        // Ids follow the listed order: inv gets 0, xp 1, effect 2, and so on up to team at 10.
        // Inserting a line shifts the id of every entry after it.
        int id = 0;
        registry.register(id++, new ResourceLocation("creative_sandbox", "inv"), new InvData());
        registry.register(id++, new ResourceLocation("creative_sandbox", "xp"), new XpData());
        registry.register(id++, new ResourceLocation("creative_sandbox", "effect"), new EffectData());
        registry.register(id++, new ResourceLocation("creative_sandbox", "food"), new FoodData());
        registry.register(id++, new ResourceLocation("creative_sandbox", "hp"), new HPData());
        registry.register(id++, new ResourceLocation("creative_sandbox", "gamemode"), new GameModeData());
        // Compat processors are registered even when their mod is absent. TPETeamData, for one,
        // checks for its mod in isAllowed instead.
        registry.register(id++, new ResourceLocation("creative_sandbox", "curios"), new CuriosData());
        registry.register(id++, new ResourceLocation("creative_sandbox", "powers"), new PowerData());
        registry.register(id++, new ResourceLocation("creative_sandbox", "origins"), new OriginData());
        registry.register(id++, new ResourceLocation("creative_sandbox", "emc"), new EMCData());
        registry.register(id++, new ResourceLocation("creative_sandbox", "team"), new TPETeamData());
    }
}
