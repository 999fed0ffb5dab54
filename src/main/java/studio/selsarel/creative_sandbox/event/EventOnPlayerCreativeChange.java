/*
 * Defines an event that carries a server player and the from and to targets of a creative change;
 * the constructor sets all three public fields, which are not final and can be changed later.
 */
package studio.selsarel.creative_sandbox.event;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

import studio.selsarel.creative_sandbox.data.IPlayerDataProcessor;

public class EventOnPlayerCreativeChange extends Event {
    public IPlayerDataProcessor.Target from;
    public IPlayerDataProcessor.Target to;
    public ServerPlayer player;

    public EventOnPlayerCreativeChange(ServerPlayer player, IPlayerDataProcessor.Target from, IPlayerDataProcessor.Target to) {
        this.player = player;
        this.from = from;
        this.to = to;
    }
}
