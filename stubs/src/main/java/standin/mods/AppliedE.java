// Stand-in: the AppliedE mod as the stand-in server loads it; `ae node|module <dimension>`, `ae knowledge`.
package standin.mods;

import appeng.api.networking.IGridNode;
import appeng.me.Grid;

import gripe._90.appliede.me.service.KnowledgeService;
import gripe._90.appliede.part.EMCModulePart;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import standin.Host;
import standin.StandinMod;

/**
 * Keeps one Grid, made by the first node or module command and dropped again by load. Each such
 * command adds a node for the player in the named dimension to the grid's KnowledgeService, and a
 * module gets that node assigned directly.
 */
public class AppliedE implements StandinMod {
    private Grid grid;
    private final List<EMCModulePart> modules = new ArrayList<>();

    @Override
    public String modId() {
        return "appliede";
    }

    @Override
    public void load(Host host) {
        grid = null;
        modules.clear();
    }

    @Override
    public boolean action(Host host, String[] words) {
        String line = String.join(" ", words);
        if (!line.matches("ae (node|module) \\S+|ae knowledge")) {
            return false;
        }
        if (words.length == 3) {
            ServerLevel level = host.level(words[2]);
            if (level == null) {
                host.print("no dimension " + words[2]);
                return true;
            }
            if (grid == null) {
                grid = new Grid();
                grid.services.put(KnowledgeService.class, new KnowledgeService(grid));
            }
            IGridNode node = grid.addNode(level, host.player.m_20148_());
            grid.getService(KnowledgeService.class).addNode(node, new CompoundTag());
            if (words[1].equals("module")) {
                modules.add(new EMCModulePart(null));
                modules.get(modules.size() - 1).gridNode = node;
            }
        }
        host.print(grid == null ? "no grid" : "grid knowledge: " + grid.getService(KnowledgeService.class));
        for (EMCModulePart module : modules) {
            host.print("module in " + module.getLevel().m_46472_().m_135782_() + ": "
                    + module.getAvailablePatterns().size() + " patterns");
        }
        return true;
    }
}
