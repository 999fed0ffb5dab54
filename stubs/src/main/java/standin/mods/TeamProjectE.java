// Stand-in of TeamProjectE's mod: registers /teamprojecte and keeps the players' teams.
package standin.mods;

import java.util.List;
import java.util.UUID;

import cn.leomc.teamprojecte.TPCommand;
import cn.leomc.teamprojecte.TPTeam;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import standin.Host;
import standin.StandinMod;

/**
 * Registers the /teamprojecte command. The console adds a member, by UUID, to the team that
 * getOrCreateTeam returns for the player's UUID.
 */
public class TeamProjectE implements StandinMod {
    @Override
    public String modId() {
        return "teamprojecte";
    }

    @Override
    public void load(Host host) {
        MinecraftForge.EVENT_BUS.addListener(RegisterCommandsEvent.class,
                event -> TPCommand.register(event.getDispatcher()));
    }

    /** team add UUID: puts the player with that UUID into the player's team. */
    @Override
    public boolean action(Host host, String[] words) {
        if (words.length != 3 || !words[0].equals("team") || !words[1].equals("add")) {
            return false;
        }
        TPTeam.getOrCreateTeam(host.player.m_20148_()).addMember(UUID.fromString(words[2]));
        return true;
    }

    @Override
    public void state(Host host, List<String> lines) {
        TPTeam team = TPTeam.getTeamByMember(host.player.m_20148_());
        lines.add(team == null ? "team: none" : "team: " + team.getUUID() + " members: " + team.getAll().size());
    }
}
