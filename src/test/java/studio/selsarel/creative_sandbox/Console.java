package studio.selsarel.creative_sandbox;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import standin.Host;

/** The stand-in server with the mod loaded as ./start.sh loads it, in a new game folder; keeps what it prints. */
class Console extends Host {
    final List<String> out = new ArrayList<>();

    /** config: lines of config/creative_sandbox-common.toml, or none to let the server write it; mods: the standin.mods setting. */
    Console(boolean client, String mods, String... config) throws Exception {
        super(client, Files.createTempDirectory("sandbox"));
        if (config.length > 0) {
            Path file = gameDir.resolve("config/creative_sandbox-common.toml");
            Files.createDirectories(file.getParent());
            Files.write(file, List.of(config));
        }
        start(mods);
    }

    Console(String... config) throws Exception {
        this(true, "", config);
    }

    @Override
    public void print(String line) {
        out.add(line);
    }

    /** Runs the lines as typed into the console and returns what they printed. */
    String run(String... lines) throws Exception {
        int from = out.size();
        for (String line : lines) {
            execute(line);
        }
        return String.join("\n", out.subList(from, out.size()));
    }
}
