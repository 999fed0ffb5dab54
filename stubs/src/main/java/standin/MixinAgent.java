// Stand-in: runs Mixin from a java agent, since no Forge mod launcher is available here.
package standin;

import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.Collections;
import java.util.jar.Manifest;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.MixinEnvironment.Side;
import org.spongepowered.asm.mixin.Mixins;

/**
 * Boots Mixin from a java agent's premain, not a mod launcher: it picks the side from
 * standin.dist, adds the configs named by the MixinConfigs attribute of every manifest on the
 * system class path, and jumps straight to the DEFAULT phase by reflection. It then passes each
 * class with a non-null loader and name through Mixin's transformer.
 */
public class MixinAgent {
    public static void premain(String args, Instrumentation inst) throws Exception {
        System.getProperties().putIfAbsent("mixin.service", MixinService.class.getName());
        MixinBootstrap.init();
        boolean server = "dedicated_server".equals(System.getProperty("standin.dist", "client"));
        MixinEnvironment.getDefaultEnvironment().setSide(server ? Side.SERVER : Side.CLIENT);
        for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/MANIFEST.MF"))) {
            try (InputStream in = url.openStream()) {
                String configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                for (String name : configs == null ? new String[0] : configs.split(",")) {
                    if (!name.isBlank()) {
                        Mixins.addConfiguration(name.trim());
                    }
                }
            }
        }
        var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, Phase.DEFAULT);
        var transformer = MixinService.factory.createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain,
                    byte[] bytes) {
                if (loader == null || name == null) {
                    return null;
                }
                try {
                    String dotted = name.replace('/', '.');
                    byte[] out = transformer.transformClassBytes(dotted, dotted, bytes);
                    return out == bytes ? null : out;
                } catch (Throwable t) {
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }
}
