/*
 * Asks TeamService to create an advanced team named "高级群" from the given accounts. On success it
 * shows a toast and opens the new team's chat through SessionHelper; otherwise it shows a toast,
 * with the error code when the service returns one.
 */
package cn.synenor.rrwallet.modules.friend.helper;

import android.content.Context;
import android.widget.Toast;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Creates an IM advanced team of the chosen accounts and opens its chat.
 */
public class TeamCreateHelper {

    /**
     * context is final because the async callbacks use it for toasts and for opening the chat
     * after this method has returned.
     */
    public static void createAdvancedTeam(final Context context, List<String> memberAccounts) {
        HashMap<TeamFieldEnum, Serializable> fields = new HashMap<>();
        fields.put(TeamFieldEnum.Name, "高级群");
        // An empty string is passed as the postscript, and the account list goes in unchanged.
        NIMClient.getService(TeamService.class).createTeam(fields, TeamTypeEnum.Advanced, "", memberAccounts)
                .setCallback(new RequestCallback<Team>() {
                    @Override
                    public void onSuccess(Team team) {
                        Toast.makeText(context, "创建群成功", Toast.LENGTH_SHORT).show();
                        SessionHelper.startTeamSession(context, team.getId());
                    }

                    @Override
                    public void onFailed(int code) {
                        Toast.makeText(context, "创建群失败，code：" + code, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Toast.makeText(context, "创建群失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
