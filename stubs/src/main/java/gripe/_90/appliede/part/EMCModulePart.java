// Stand-in of AppliedE's EMCModulePart.
package gripe._90.appliede.part;

import appeng.api.crafting.IPatternDetails;
import appeng.api.parts.IPartItem;
import appeng.parts.AEBasePart;

import gripe._90.appliede.me.service.KnowledgeService;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class EMCModulePart extends AEBasePart {
    public EMCModulePart(IPartItem<?> partItem) {
        super(partItem);
    }

    public List<IPatternDetails> getAvailablePatterns() {
        return getGridNode().getGrid().getService(KnowledgeService.class).getProviders()
                .flatMap(p -> p.getKnowledge().stream()).distinct()
                .map(info -> (IPatternDetails) () -> new ItemStack(info.item(), 1)).toList();
    }
}
