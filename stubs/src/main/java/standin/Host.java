// Stand-in of Minecraft and Forge's launcher: loads creative_sandbox as Forge does, makes flat
// vanilla levels and the mod's dimensions, lets one player join and runs console lines as that player.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.flat.FlatLevelGeneratorSettings;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLDedicatedServerSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.NewRegistryEvent;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import standin.mods.Mods;

public class Host {
    private static final Map<String, DimensionType> DIMENSION_TYPES = Map.of("minecraft:overworld", new DimensionType(-64, 384),
            "minecraft:the_nether", new DimensionType(0, 256));
    private static final String VANILLA_LAYERS = "{\"layers\": [{\"block\": \"minecraft:bedrock\", \"height\": 1},"
            + " {\"block\": \"minecraft:dirt\", \"height\": 2}, {\"block\": \"minecraft:grass_block\", \"height\": 1}]}";

    public final boolean client;
    public final Path gameDir;
    public MinecraftServer server;
    public ServerPlayer player;
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final List<StandinMod> mods = new ArrayList<>();

    public Host(boolean client, Path gameDir) {
        this.client = client;
        this.gameDir = gameDir;
    }

    public static void main(String[] args) throws Exception {
        Host host = new Host(!"dedicated_server".equals(System.getProperty("standin.dist", "client")),
                Path.of(System.getProperty("standin.gameDir", "run")));
        host.start(System.getProperty("standin.mods", ""));
        host.run(new BufferedReader(new InputStreamReader(System.in)));
    }

    public void print(String line) {
        System.out.println(line);
    }

    /** The level of a dimension id such as minecraft:overworld, or null. */
    public ServerLevel level(String dimension) {
        return server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(dimension)));
    }

    public void start(String otherMods) throws Exception {
        MinecraftForge.EVENT_BUS.clear();
        ModList.get().getMods().clear();
        ModLoadingContext.get().configs.clear();
        URL modsToml = Host.class.getClassLoader().getResource("META-INF/mods.toml");
        Path root = modsToml.getProtocol().equals("jar")
                ? FileSystems.newFileSystem(Path.of(new URL(modsToml.getPath().split("!")[0]).toURI())).getPath("/")
                : Path.of(modsToml.toURI()).getParent().getParent();
        String modId = new TomlParser().parse(modsToml).<List<Config>>get("mods").get(0).get("modId");
        ModList.get().getMods().add(modId);
        Arrays.stream(otherMods.split(",")).map(String::trim).filter(s -> !s.isEmpty()).forEach(ModList.get().getMods()::add);
        for (StandinMod mod : Mods.ALL) {
            if (ModList.get().isLoaded(mod.modId())) {
                mods.add(mod);
                mod.load(this);
            }
        }

        EventBus modBus = new EventBus();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        ModLoadingContext.get().activeMod = modId;
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                Set<String> annotations = annotations(Files.readAllBytes(file));
                String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                // Any class here annotated @Mod is built with its no-argument constructor,
                // whatever its value; Forge builds the one whose value matches the mod id from
                // mods.toml.
                if (annotations.contains("Lnet/minecraftforge/fml/common/Mod;")) {
                    Class.forName(name).getDeclaredConstructor().newInstance();
                }
                if (annotations.contains("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) {
                    Class<?> subscriber = Class.forName(name, false, Host.class.getClassLoader());
                    Mod.EventBusSubscriber info = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                    // The annotation's modid is ignored here; Forge registers a subscriber only
                    // for its own mod.
                    if (Arrays.asList(info.value()).contains(client ? Dist.CLIENT : Dist.DEDICATED_SERVER)) {
                        (info.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
                    }
                }
            }
        }
        print("Loaded mod " + modId + (ModList.get().getMods().size() > 1 ? " with " + ModList.get().getMods() : "")
                + " as " + (client ? "a client with its own server" : "a dedicated server"));

        NewRegistryEvent newRegistries = new NewRegistryEvent();
        modBus.post(newRegistries);
        newRegistries.fill();
        RegisterEvent registries = new RegisterEvent();
        modBus.post(registries);
        modBus.post(new RegisterCapabilitiesEvent());
        for (ModConfig config : ModLoadingContext.get().configs) {
            config.spec().load(gameDir.resolve("config").resolve(config.getFileName()));
            modBus.post(new ModConfigEvent());
        }
        // No FMLCommonSetupEvent is posted before this, unlike Forge.
        ParallelDispatchEvent setup = client ? new FMLClientSetupEvent() : new FMLDedicatedServerSetupEvent();
        modBus.post(setup);
        setup.work.forEach(Runnable::run);

        server = new MinecraftServer();
        ServerLifecycleHooks.setCurrentServer(server);
        // Only the overworld and the nether are made; vanilla also has the end.
        for (String vanilla : DIMENSION_TYPES.keySet()) {
            addLevel(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(vanilla)), DIMENSION_TYPES.get(vanilla),
                    new FlatLevelSource(FlatLevelGeneratorSettings.f_70347_.decode(JsonParser.parseString(VANILLA_LAYERS))));
        }
        try (Stream<Path> files = Files.walk(root.resolve("data"), 3)) {
            for (Path file : files.filter(f -> String.valueOf(f.getParent().getFileName()).equals("dimension")).toList()) {
                JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                JsonObject generator = json.getAsJsonObject("generator");
                Codec<? extends ChunkGenerator> codec = registries.get(Registries.f_256783_,
                        new ResourceLocation(generator.get("type").getAsString()));
                String id = file.getParent().getParent().getFileName() + ":" + file.getFileName().toString().replace(".json", "");
                addLevel(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(id)),
                        DIMENSION_TYPES.get(json.get("type").getAsString()), codec.decode(generator));
            }
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));

        player = new ServerPlayer(server.m_129783_(), "Dev", UUID.nameUUIDFromBytes("OfflinePlayer:Dev".getBytes()));
        server.players.add(player);
        player.gatherCapabilities(Entity.class);
        BlockPos spawn = surface(server.m_129783_(), 0, 0);
        player.m_6021_(0.5, spawn.m_123342_(), 0.5);
        print("Dev joined the game");
    }

    private static Set<String> annotations(byte[] classFile) {
        Set<String> found = new HashSet<>();
        new ClassReader(classFile).accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                found.add(descriptor);
                return null;
            }
        }, ClassReader.SKIP_CODE);
        return found;
    }

    private void addLevel(ResourceKey<Level> key, DimensionType type, ChunkGenerator generator) {
        ServerLevel level = new ServerLevel(server, key, type, generator);
        server.levels.put(key, level);
        level.gatherCapabilities(Level.class);
    }

    private static BlockPos surface(ServerLevel level, int x, int z) {
        BlockPos pos = new BlockPos(x, level.m_6042_().f_156647_(), z);
        while (!level.m_8055_(pos).m_60795_()) {
            pos = pos.m_7494_();
        }
        return pos;
    }

    public void run(BufferedReader in) throws IOException {
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            print("> " + line.trim());
            try {
                execute(line.trim());
            } catch (Exception e) {
                print("Error: " + e);
            }
        }
        print("Server stopped");
    }

    public void execute(String line) throws Exception {
        if (line.startsWith("/")) {
            try {
                if (dispatcher.execute(line.substring(1), new CommandSourceStack(player, this::print)) == 0) {
                    print("Command failed: " + line);
                }
            } catch (CommandSyntaxException e) {
                print(e.getMessage());
            }
            return;
        }
        String[] words = line.split("\\s+");
        switch (words[0]) {
            case "give" -> player.m_150109_().add(stack(words));
            case "ender" -> player.m_36327_().add(stack(words));
            case "effect" -> player.m_7292_(new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(words[1])),
                    words.length > 2 ? Integer.parseInt(words[2]) : 600, words.length > 3 ? Integer.parseInt(words[3]) : 0));
            case "xp" -> player.giveExperiencePoints(Integer.parseInt(words[1]));
            case "damage" -> damage(Float.parseFloat(words[1]));
            case "sleep" -> player.startSleeping();
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    tick();
                }
            }
            case "place" -> place(words[1], pos(words, 2));
            case "tp" -> {
                ServerLevel level = level(words[1]);
                if (level == null) {
                    print("No such dimension: " + words[1]);
                    return;
                }
                player.m_8999_(level, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
                        player.m_146908_(), player.m_146909_());
            }
            case "block" -> print(pos(words, 1) + ": " + player.m_9236_().m_8055_(pos(words, 1)));
            case "state" -> state();
            case "save" -> save();
            case "reload" -> reload();
            case "packet" -> {
                FriendlyByteBuf buffer = new FriendlyByteBuf();
                Arrays.stream(words).skip(2).forEach(word -> buffer.writeInt(Integer.parseInt(word)));
                SimpleChannel.CHANNELS.get(new ResourceLocation(words[1])).receive(buffer);
            }
            default -> {
                for (StandinMod mod : mods) {
                    if (mod.action(this, words)) {
                        return;
                    }
                }
                print("Unknown action: " + words[0] + " (see README.md)");
            }
        }
    }

    private static ItemStack stack(String[] words) {
        return new ItemStack(Item.byId(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1);
    }

    private static BlockPos pos(String[] words, int from) {
        return new BlockPos(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    /** One game tick: the player, its tick event, and on the client the client-side ticks of the other mods. */
    public void tick() {
        player.tick();
        // Posted once per tick here; Forge posts it at the start and at the end of each tick.
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(LogicalSide.SERVER, player));
        if (client) {
            mods.forEach(mod -> mod.clientTick(this));
        }
    }

    /** A death that was not cancelled: the player drops everything and respawns in the overworld. */
    private void damage(float amount) {
        if (player.hurt(amount)) {
            print(player.getName() + " died");
            player.m_150109_().m_6211_();
            player.m_21219_();
            player.f_36079_ = player.f_36078_ = 0;
            player.f_36080_ = 0;
            player.m_21153_(player.m_21233_());
            BlockPos spawn = surface(server.m_129783_(), 0, 0);
            // Respawns at the surface above 0, 0, ignoring beds and the world spawn as Minecraft
            // would use them.
            player.m_8999_(server.m_129783_(), 0.5, spawn.m_123342_(), 0.5, 0, 0);
        }
    }

    private void place(String block, BlockPos pos) {
        BlockState state = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(block)).m_49966_();
        // The event is posted before the block is set and carries no snapshot; Forge posts it
        // after placement and reverts the block on cancel.
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(player.m_9236_(), state))) {
            print("Placement refused: " + block);
        } else {
            ((ServerLevel) player.m_9236_()).setBlock(pos, state);
            print("Placed " + block + " at " + pos);
        }
    }

    private void state() {
        List<String> lines = new ArrayList<>(List.of(
                "dimension: " + player.m_9236_().m_46472_().m_135782_(),
                "position: " + player.m_20183_(),
                "game mode: " + player.f_8941_.m_9290_(),
                "health: " + player.m_21223_() + " absorption: " + player.m_6103_(),
                "food: " + player.m_36324_().getFoodLevel() + " saturation: " + player.m_36324_().getSaturationLevel(),
                "xp: level " + player.f_36078_ + " progress " + player.f_36080_ + " total " + player.f_36079_,
                "effects: " + player.m_21221_().values(),
                "inventory: " + player.m_150109_().getItems().stream().filter(s -> !s.m_41619_()).toList(),
                "ender chest: " + player.m_36327_().getItems().stream().filter(s -> !s.m_41619_()).toList()));
        mods.forEach(mod -> mod.state(this, lines));
        lines.forEach(this::print);
    }

    private Path saveFile() {
        // Sits directly in world, where Minecraft keeps player files under world/playerdata.
        return gameDir.resolve("world").resolve(player.m_20148_() + ".dat");
    }

    /** Writes the player's and every level's capabilities. */
    private void save() throws IOException {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("player", player.serializeNBT());
        server.levels.forEach((key, level) -> tag.m_128365_(key.m_135782_().toString(), level.serializeCaps()));
        Files.createDirectories(saveFile().getParent());
        // Written with Java serialization, not Minecraft's compressed NBT format.
        try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(saveFile()))) {
            out.writeObject(tag);
        }
        print("Saved the player and the world");
    }

    /** Attaches new capabilities to the player and the levels and reads them back from the save. */
    private void reload() throws IOException, ClassNotFoundException {
        CompoundTag tag;
        try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(saveFile()))) {
            tag = (CompoundTag) in.readObject();
        }
        player.gatherCapabilities(Entity.class);
        player.deserializeNBT(tag.m_128469_("player"));
        server.levels.forEach((key, level) -> {
            level.gatherCapabilities(Level.class);
            level.deserializeCaps(tag.m_128469_(key.m_135782_().toString()));
        });
        print("Reloaded the player and the world");
    }
}
