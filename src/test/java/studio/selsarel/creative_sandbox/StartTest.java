/*
 * Checks the start-up output, the config file the server writes when given none, and lines read
 * from a reader. Each typed line's answer is the second line it prints, hence the indexes 1, 3, 5
 * and 7.
 */
package studio.selsarel.creative_sandbox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.StringReader;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void loadsTheModWithItsConfigAndRunsTypedLines() throws Exception {
        Console console = new Console();
        assertTrue(console.out.get(0).startsWith("Loaded mod creative_sandbox as a client with its own server"));
        assertEquals("Dev joined the game", console.out.get(1));
        String config = Files.readString(console.gameDir.resolve("config/creative_sandbox-common.toml"));
        assertTrue(config.contains("allow_use_command = true") && config.contains("odd = \"minecraft:light_blue_concrete\""), config);

        console.out.clear();
        console.run(new BufferedReader(new StringReader("fly\n/creative_sandbox fly\ngive\nstate\n")));
        assertEquals("Unknown action: fly (see README.md)", console.out.get(1));
        assertEquals("Unknown or incomplete command: creative_sandbox fly", console.out.get(3));
        // give with no arguments ends in an ArrayIndexOutOfBoundsException that is printed as an
        // Error line, and the next line, state, still runs.
        assertTrue(console.out.get(5).startsWith("Error: java.lang.ArrayIndexOutOfBoundsException"));
        assertEquals("dimension: minecraft:overworld", console.out.get(7));
        // Reaching the end of the input stops the server, whose last printed line is Server
        // stopped.
        assertEquals("Server stopped", console.out.get(console.out.size() - 1));
    }
}
