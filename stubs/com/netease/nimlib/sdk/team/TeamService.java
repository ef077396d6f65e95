package com.netease.nimlib.sdk.team;

import com.netease.nimlib.NimFuture;
import com.netease.nimlib.NimState;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the NIM SDK's team service: teams live in the in-memory IM state, the creator and
 * the given accounts are their members.
 */
public class TeamService {
    public InvocationFuture<Team> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type,
                                             String postscript, List<String> members) {
        NimState.Account me = NimState.me();
        if (me == null) {
            return NimFuture.failed(NimState.NOT_LOGGED_IN);
        }
        // type and postscript are ignored in this stub, and the server assigns no id as in the
        // SDK: the id is 10000 plus the teams held, so the first is 10000.
        Team team = new Team(String.valueOf(10000 + NimState.teams.size()), (String) fields.get(TeamFieldEnum.Name));
        List<String> all = new ArrayList<>();
        all.add(me.id);
        for (String member : members) {
            if (!all.contains(member)) {
                all.add(NimState.account(member).id);
            }
        }
        NimState.teams.put(team.getId(), team);
        NimState.teamMembers.put(team.getId(), all);
        NimState.changed();
        return NimFuture.ok(team);
    }

    public Team queryTeamBlock(String teamId) {
        return NimState.teams.get(teamId);
    }
}
