// Stand-in of Minecraft's CommandSourceStack.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;
    private final Consumer<String> output;

    public CommandSourceStack(ServerPlayer player, Consumer<String> output) {
        this.player = player;
        this.output = output;
    }

    public ServerPlayer m_230896_() {
        return player;
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException(() -> "A player is required to run this command here");
        }
        return player;
    }

    public void m_81352_(Component message) {
        output.accept(message.getString());
    }

    /**
     * The broadcast flag is ignored; Minecraft also relays the message to operators when it is
     * set.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) {
        output.accept(message.get().getString());
    }
}
