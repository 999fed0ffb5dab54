// Stand-in of TeamProjectE's TPTeam: a team of players; a player is in at most one team.
package cn.leomc.teamprojecte;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class TPTeam {
    private static final Map<UUID, TPTeam> TEAMS = new LinkedHashMap<>();
    private final UUID uuid;
    private final Set<UUID> members = new LinkedHashSet<>();

    private TPTeam(UUID uuid) {
        this.uuid = uuid;
    }

    /** The team the player is in, or null. */
    public static TPTeam getTeamByMember(UUID player) {
        return TEAMS.values().stream().filter(team -> team.members.contains(player)).findFirst().orElse(null);
    }

    /** The team the player is in, else a new team of their own. */
    public static TPTeam getOrCreateTeam(UUID player) {
        TPTeam team = getTeamByMember(player);
        if (team == null) {
            team = getTeam(UUID.randomUUID());
            team.members.add(player);
        }
        return team;
    }

    /** The team of that id; an unknown id makes it, empty. */
    public static TPTeam getTeam(UUID teamId) {
        return TEAMS.computeIfAbsent(teamId, TPTeam::new);
    }

    public UUID getUUID() {
        return uuid;
    }

    public Collection<UUID> getAll() {
        return members;
    }

    public void removeMember(UUID player) {
        members.remove(player);
    }

    /** Moves the player here from any other team. */
    public void addMember(UUID player) {
        TEAMS.values().forEach(team -> team.members.remove(player));
        members.add(player);
    }
}
