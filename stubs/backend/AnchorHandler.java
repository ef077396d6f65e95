// Stand-in for the app's PHP backend (see Backend): c=anchor, the older screens' live hosts.
package backend;

/** Anchor applications: pending until a test approves them through Backend.approveAnchor. */
public class AnchorHandler implements Handler {
    @Override
    public Reply handle(String action, Request req) {
        State state = req.state;
        switch (action) {
            case "anchorApply": {
                User user = req.user();
                Anchor anchor = state.anchorOf(user);
                if (anchor != null && anchor.status == 1) {
                    return Reply.fail("您已经是主播了");
                }
                for (String field : new String[]{"name", "phone", "room", "idcard"}) {
                    if (req.get(field).trim().isEmpty()) {
                        return Reply.fail("请填写完整的主播信息");
                    }
                }
                if (req.file("idcard_z") == null || req.file("idcard_f") == null) {
                    return Reply.fail("请上传身份证正反面照片");
                }
                if (anchor == null) {
                    anchor = new Anchor();
                    anchor.id = state.nextId();
                    anchor.user = user;
                    state.anchors.add(anchor);
                }
                anchor.name = req.get("name").trim();
                anchor.phone = req.get("phone").trim();
                anchor.room = req.get("room").trim();
                anchor.idcard = req.get("idcard").trim();
                anchor.idcardZ = req.backend.site().keep(req.file("idcard_z"));
                anchor.idcardF = req.backend.site().keep(req.file("idcard_f"));
                anchor.status = 0;
                return Reply.ok("申请已提交，请等待审核");
            }
            case "anchorInfo": {
                Anchor anchor = state.anchorOf(req.user());
                if (anchor == null) {
                    return Reply.fail("您还没有申请成为主播");
                }
                return Reply.ok(anchor.bean());
            }
            default:
                return null;
        }
    }
}
