/* Stand-in for the cloud-phone platform server (which runs and commands cloud phones and is not rebuilt here): in-memory state. */
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/** Accounts, teams, sessions, verification codes and captcha rounds of the platform stand-in. */
final class AccountStore {
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    /** Code types of the account forms and of account deletion (1-3: sign-in, register, reset). */
    private static final int CODE_BIND = 4;
    private static final int CODE_SET_PASSWORD = 5;
    private static final int CODE_EDIT_PASSWORD = 6;
    private static final int CODE_CHANGE_OLD = 7;
    private static final int CODE_CHANGE_NEW = 8;
    private static final int CODE_CANCEL = 9;
    /** Everything a team owner may do: the app's permission names, and seeing the phone list. */
    static final List<String> ALL_PERMISSIONS = List.of("container_query",
            "account_delete", "account_update", "application_installApp", "application_preInstall",
            "application_query", "application_startApp", "application_stopApp", "application_uninstallApp",
            "container_auth", "container_buy", "container_connect", "container_queryParam", "container_quickNew",
            "container_renew", "container_reset", "container_restart", "container_transfer", "container_update",
            "container_upgrade", "file_delete", "file_query", "file_uploadContainerFile",
            "role_cloudAss", "role_create", "role_delete", "role_empowerment", "role_update");
    /**
     * The function tree that members and user groups are given functions from: code, name and the
     * code of the function it is under (none at the top). A code is the permission it grants.
     */
    private static final String[][] FUNCTIONS = {
            {"container", "Cloud phones", null},
            {"container_query", "Phone list", "container"},
            {"container_connect", "Connect", "container_query"},
            {"container_queryParam", "Parameters", "container_query"},
            {"container_update", "Rename", "container_query"},
            {"container_operate", "Operations", "container"},
            {"container_restart", "Restart", "container_operate"},
            {"container_reset", "Reset", "container_operate"},
            {"container_quickNew", "One-click new", "container_operate"},
            {"container_purchase", "Purchases", "container"},
            {"container_buy", "Buy", "container_purchase"},
            {"container_renew", "Renew", "container_purchase"},
            {"container_upgrade", "Upgrade", "container_purchase"},
            {"container_auth", "Accredit phones", "container"},
            {"container_transfer", "Transfer phones", "container"},
            {"account", "Members", null},
            {"account_update", "Member management", "account"},
            {"account_delete", "Delete members", "account_update"},
            {"role_create", "User groups", "account"},
            {"role_update", "Edit", "role_create"},
            {"role_delete", "Delete", "role_create"},
            {"role_empowerment", "Accredit functions", "role_create"},
            {"role_cloudAss", "Accredit phones", "role_create"},
            {"application_query", "App store", null},
            {"application_installApp", "Install", "application_query"},
            {"application_preInstall", "Pre-install", "application_query"},
            {"application_startApp", "Start", "application_query"},
            {"application_stopApp", "Stop", "application_query"},
            {"application_uninstallApp", "Uninstall", "application_query"},
            {"file_query", "Cloud drive", null},
            {"file_uploadContainerFile", "Upload to phones", "file_query"},
            {"file_delete", "Delete files", "file_query"}};

    /** A phone number or an e-mail address that codes are sent to and accounts are found by. */
    record Contact(String areaCode, String mobile, String email) {
        static Contact phone(String areaCode, String mobile) {
            return new Contact(areaCode, mobile, null);
        }

        static Contact email(String email) {
            return new Contact(null, null, email);
        }

        String target() {
            return email != null ? email : "+" + areaCode + " " + mobile;
        }

        boolean matches(Account account) {
            return email != null ? email.equals(account.email)
                    : Objects.equals(areaCode, account.areaCode) && Objects.equals(mobile, account.mobile);
        }
    }

    /** A registered account. */
    static final class Account {
        String id;
        String areaCode;
        String mobile;
        String email;
        String password;
        String nickname;
        /** The avatar's address as the app sent it. */
        String avatar;
        String lastLoginTeamId;
        int failedLogins;
        boolean captchaRequired;
    }

    /** A team; its owner is one of the members. */
    static final class Team {
        String teamId;
        String name;
        String ownerId;
        final List<String> memberIds = new ArrayList<>();
        int containerCount;
        /** One-click refreshes the team has left (bought with its one-click packages). */
        int refreshCount;
        /** What each member other than the owner has been granted (the owner may do everything). */
        final Map<String, List<String>> grants = new HashMap<>();
        /** The team's user groups by sid. */
        final Map<String, UserGroup> userGroups = new LinkedHashMap<>();
        /** Each member's name in the team, remark and when they joined. */
        final Map<String, Member> members = new HashMap<>();
    }

    /** A user group (role) of a team: its remark, the functions it grants and some of its members. */
    record UserGroup(String name, String remark, List<String> functions, List<String> memberIds) {
    }

    /** A member's name in the team (given by whoever added them), remark and joining time. */
    record Member(String name, String remark, long ctime) {
    }

    private record Session(String accountId, String teamId) {
    }

    private record Code(String code, long expiresAt) {
    }

    private record Round(int gapX, String secretKey) {
    }

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Team> teams = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Round> rounds = new HashMap<>();
    private final Random random = new Random();
    private final JsonObject contactConfig = new JsonObject();
    private int nextAccountId = 10001;
    private int nextTeamId = 20001;
    private int nextUserGroupId = 1;
    private Integer lastGapX;

    AccountStore() {
        contactConfig.addProperty("serviceEmail", "support@example.com");
        contactConfig.addProperty("serviceDiscorsd", "https://support.example.com/discord");
        contactConfig.addProperty("serviceFacebook", "https://support.example.com/facebook");
        contactConfig.addProperty("serviceTelegram", "https://support.example.com/telegram");
        contactConfig.addProperty("serviceQq", "10000");
        contactConfig.addProperty("serviceWeixinQrcode", "https://support.example.com/weixin.png");
        contactConfig.addProperty("serviceWhatsappQrcode", "https://support.example.com/whatsapp.png");
    }

    // ---- verification codes ----

    /** Issues a code; with {@code checkRegistration} type 2 needs a new contact, other types a known one. */
    synchronized String sendCode(int type, Contact contact, boolean checkRegistration) {
        if (checkRegistration) {
            Account account = find(contact);
            if (type == 2 && account != null) {
                throw new ApiError(ApiError.ALREADY_REGISTERED, "Already registered");
            }
            if (type != 2 && account == null) {
                throw accountNotFound();
            }
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(type + "|" + contact.target(), new Code(code, System.currentTimeMillis() + CODE_LIFETIME_MS));
        lastCodes.put(contact.target(), code);
        System.out.println("[platform] code " + code + " for " + contact.target() + " (type " + type + ")");
        return "sent";
    }

    synchronized String lastCode(String target) {
        return lastCodes.get(target);
    }

    private void checkCode(int type, Contact contact, String code) {
        Code issued = codes.get(type + "|" + contact.target());
        if (issued == null || issued.expiresAt() < System.currentTimeMillis() || !issued.code().equals(code)) {
            throw new ApiError(ApiError.WRONG_CODE, "Wrong or expired verification code");
        }
    }

    private void consumeCode(int type, Contact contact) {
        codes.remove(type + "|" + contact.target());
    }

    // ---- sign-in, registration, reset ----

    synchronized JsonObject passwordLogin(String login, String password, String areaCode) {
        Account account = findByLogin(login, areaCode);
        if (account != null && account.captchaRequired) {
            throw new ApiError(ApiError.CAPTCHA_REQUIRED, "Please complete the security check");
        }
        if (account == null || account.password == null || !account.password.equals(password)) {
            if (account != null && ++account.failedLogins >= 3) {
                account.captchaRequired = true;
            }
            throw new ApiError(ApiError.WRONG_PASSWORD, "Wrong account or password");
        }
        account.failedLogins = 0;
        return loginAnswer(account);
    }

    synchronized JsonObject codeLogin(Contact contact, String code) {
        checkCode(1, contact, code);
        Account account = find(contact);
        if (account == null) {
            throw accountNotFound();
        }
        consumeCode(1, contact);
        return loginAnswer(account);
    }

    synchronized JsonObject teamLogin(String authKey, String teamId) {
        Account account = account(authKey);
        Team team = memberTeam(account, teamId);
        account.lastLoginTeamId = team.teamId;
        JsonObject data = new JsonObject();
        data.addProperty("access_token", newToken(account, team));
        return data;
    }

    synchronized JsonObject register(Contact contact, String code, String password) {
        checkCode(2, contact, code);
        if (find(contact) != null) {
            throw new ApiError(ApiError.ALREADY_REGISTERED, "Already registered");
        }
        consumeCode(2, contact);
        Account account = new Account();
        account.id = String.valueOf(nextAccountId++);
        account.areaCode = contact.areaCode();
        account.mobile = contact.mobile();
        account.email = contact.email();
        // Registered by code alone: no password until one is set.
        account.password = password == null || password.isEmpty() ? null : password;
        account.nickname = "User" + account.id;
        accounts.put(account.id, account);
        Team team = new Team();
        team.teamId = String.valueOf(nextTeamId++);
        team.name = account.nickname + "'s team";
        team.ownerId = account.id;
        team.memberIds.add(account.id);
        teams.put(team.teamId, team);
        JsonObject data = new JsonObject();
        data.addProperty("access_token", newToken(account, team));
        return data;
    }

    synchronized String resetPassword(Contact contact, String code, String password) {
        checkCode(3, contact, code);
        Account account = find(contact);
        if (account == null) {
            throw accountNotFound();
        }
        consumeCode(3, contact);
        account.password = password;
        account.failedLogins = 0;
        account.captchaRequired = false;
        return "Password reset";
    }

    // ---- token endpoints ----

    /** Checks that the token is a live session; throws the 401 answer otherwise. */
    synchronized void requireToken(String token) {
        session(token);
    }

    synchronized JsonObject userInfo(String token) {
        Session session = session(token);
        Account account = account(token);
        Team team = teams.get(session.teamId());
        JsonObject data = new JsonObject();
        data.addProperty("userId", account.id);
        data.addProperty("nickname", account.nickname);
        data.addProperty("areaCode", account.areaCode);
        data.addProperty("mobile", account.mobile);
        data.addProperty("email", account.email);
        data.addProperty("avatar", account.avatar);
        data.addProperty("isSetUpPwd", account.password != null);
        data.addProperty("teamId", team.teamId);
        data.addProperty("teamName", team.name);
        data.addProperty("rootFlag", team.ownerId.equals(account.id) ? 1 : 0);
        data.addProperty("hasContainer", team.containerCount > 0);
        JsonArray permissions = new JsonArray();
        permissions(session).forEach(permissions::add);
        data.add("permissions", permissions);
        return data;
    }

    synchronized JsonArray teamRows(String token) {
        return teamRows(account(token));
    }

    synchronized JsonObject contactConfig() {
        return contactConfig.deepCopy();
    }

    // ---- captcha ----

    synchronized void keepRound(Captcha.Round round) {
        rounds.put(round.token(), new Round(round.gapX(), round.secretKey()));
        lastGapX = round.gapX();
    }

    synchronized Integer lastCaptchaGapX() {
        return lastGapX;
    }

    synchronized JsonObject checkCaptcha(String token, String failType, String pointJson) {
        Round round = token == null ? null : rounds.remove(token);
        if (round == null) {
            throw new ApiError(ApiError.CAPTCHA_EXPIRED, "Captcha expired");
        }
        double x;
        try {
            x = Captcha.pointX(pointJson, round.secretKey());
        } catch (Exception e) {
            x = Double.NaN;
        }
        if (!(Math.abs(x - round.gapX()) <= 5)) {
            throw new ApiError(ApiError.CAPTCHA_FAILED, "Verification failed");
        }
        Account account = findByLogin(failType, null);
        if (account != null) {
            account.captchaRequired = false;
            account.failedLogins = 0;
        }
        return new JsonObject();
    }

    // ---- account safety, teams and deletion ----

    synchronized String setNickname(String token, String nickname) {
        Account account = account(token);
        account.nickname = required(nickname, "Please enter a nickname").trim();
        return "Nickname saved";
    }

    synchronized String setAvatar(String token, String avatar) {
        account(token).avatar = required(avatar, "No picture").trim();
        return "Avatar saved";
    }

    /** Sets the first password; with a code, one sent to the account's e-mail. */
    synchronized String setPassword(String token, String code, String password) {
        Account account = account(token);
        if (account.password != null) {
            throw new ApiError(ApiError.INVALID_REQUEST, "A password is already set");
        }
        required(password, "Please enter a password");
        if (code != null) {
            useCode(CODE_SET_PASSWORD, Contact.email(account.email), code);
        }
        account.password = password;
        return "Password set";
    }

    /** Changes the password after the old one, or after a code sent to the account's phone (else e-mail). */
    synchronized String changePassword(String token, String oldPassword, String code, String password) {
        Account account = account(token);
        required(password, "Please enter a password");
        if (code != null) {
            useCode(CODE_EDIT_PASSWORD, ownContact(account), code);
        } else if (account.password == null || !account.password.equals(oldPassword)) {
            throw new ApiError(ApiError.WRONG_PASSWORD, "Wrong old password");
        }
        account.password = password;
        return "Password changed";
    }

    /**
     * Binds a phone or e-mail that the account lacks (code sent to it), or with {@code oldCode}
     * (sent to the one bound now) replaces the bound one.
     */
    synchronized String bind(String token, Contact contact, String code, String oldCode) {
        Account account = account(token);
        boolean email = contact.email() != null;
        Contact old = email ? (account.email == null ? null : Contact.email(account.email))
                : (account.mobile == null ? null : Contact.phone(account.areaCode, account.mobile));
        if ((old == null) != (oldCode == null)) {
            throw new ApiError(ApiError.INVALID_REQUEST, old == null ? "Nothing is bound yet" : "Already bound");
        }
        if (find(contact) != null) {
            throw new ApiError(ApiError.ALREADY_REGISTERED, "Already bound to an account");
        }
        checkCode(old == null ? CODE_BIND : CODE_CHANGE_NEW, contact, code);
        if (old != null) {
            useCode(CODE_CHANGE_OLD, old, oldCode);
        }
        consumeCode(old == null ? CODE_BIND : CODE_CHANGE_NEW, contact);
        if (email) {
            account.email = contact.email();
        } else {
            account.areaCode = contact.areaCode();
            account.mobile = contact.mobile();
        }
        return "Bound";
    }

    /** A new token for another team of the account, which its next sign-in also uses. */
    synchronized String changeTeam(String token, String teamId) {
        Account account = account(token);
        Team team = memberTeam(account, teamId);
        account.lastLoginTeamId = team.teamId;
        return newToken(account, team);
    }

    /** Renames the team the account owns. */
    synchronized String renameTeam(String token, String name) {
        rootTeam(account(token)).name = required(name, "Please enter a team name").trim();
        return "Team renamed";
    }

    synchronized String leaveTeam(String token, String teamId) {
        Account account = account(token);
        Team team = memberTeam(account, teamId);
        if (team.ownerId.equals(account.id)) {
            throw new ApiError(ApiError.INVALID_REQUEST, "The owner cannot leave the team");
        }
        team.memberIds.remove(account.id);
        if (team.teamId.equals(account.lastLoginTeamId)) {
            account.lastLoginTeamId = null;
        }
        return "Left the team";
    }

    /** Deletes the account after a code sent to its phone (else e-mail), with its team and sessions. */
    synchronized String cancelAccount(String token, String code) {
        Account account = account(token);
        useCode(CODE_CANCEL, ownContact(account), code);
        Team own = rootTeam(account);
        accounts.remove(account.id);
        teams.remove(own.teamId);
        teams.values().forEach(team -> team.memberIds.remove(account.id));
        accounts.values().forEach(other -> {
            if (own.teamId.equals(other.lastLoginTeamId)) {
                other.lastLoginTeamId = null;
            }
        });
        sessions.values().removeIf(s -> s.accountId().equals(account.id) || s.teamId().equals(own.teamId));
        return "Account deleted";
    }

    /** The team the token's session is signed in to; throws the 401 answer for a dead token. */
    synchronized Team team(String token) {
        return teams.get(session(token).teamId());
    }

    /** The id of the token's account; throws the 401 answer for a dead token. */
    synchronized String accountId(String token) {
        return account(token).id;
    }

    synchronized String accountIdOf(String login) {
        Account account = findByLogin(login, null);
        if (account == null) {
            throw new IllegalArgumentException("Unknown account: " + login);
        }
        return account.id;
    }

    /** The contact configuration then names no customer-service channel. */
    synchronized void clearContactConfig() {
        contactConfig.keySet().clear();
    }

    /** Whether the token's user may do this in the team signed in to. */
    synchronized boolean allowed(String token, String permission) {
        return permissions(session(token)).contains(permission);
    }

    private List<String> permissions(Session session) {
        Team team = teams.get(session.teamId());
        return team.ownerId.equals(session.accountId()) ? ALL_PERMISSIONS : functions(team, session.accountId());
    }

    /** A member's functions: those granted to them and those of their user groups. */
    private static List<String> functions(Team team, String accountId) {
        Set<String> functions = new LinkedHashSet<>(team.grants.getOrDefault(accountId, List.of()));
        team.userGroups.values().forEach(group -> {
            if (group.memberIds().contains(accountId)) {
                functions.addAll(group.functions());
            }
        });
        return new ArrayList<>(functions);
    }


    // ---- phone management: transfer and accredit ----

    synchronized Team teamById(String teamId) {
        return teamId == null ? null : teams.get(teamId);
    }

    /**
     * Uses a code sent to the user's own phone (else e-mail). Three wrong codes in a row ask for
     * the captcha first, as sign-in does.
     */
    synchronized void useOwnCode(String token, int type, String code) {
        Account account = account(token);
        if (account.captchaRequired) {
            throw new ApiError(ApiError.CAPTCHA_REQUIRED, "Please complete the security check");
        }
        try {
            useCode(type, ownContact(account), code);
        } catch (ApiError e) {
            account.captchaRequired = ++account.failedLogins >= 3;
            throw e;
        }
        account.failedLogins = 0;
    }

    /**
     * Whom a phone must be accredited to for the token's user to see it: their account or a user
     * group of theirs; null for the team's owner, who sees every phone.
     */
    synchronized Set<String> holders(String token) {
        Session session = session(token);
        Team team = teams.get(session.teamId());
        if (team.ownerId.equals(session.accountId())) {
            return null;
        }
        Set<String> holders = new HashSet<>(Set.of(session.accountId()));
        team.userGroups.forEach((sid, group) -> {
            if (group.memberIds().contains(session.accountId())) {
                holders.add(sid);
            }
        });
        return holders;
    }

    /** The members (other than the owner) and the user groups of the token's team, by id. */
    synchronized Set<String> holdersOfTeam(String token) {
        Team team = team(token);
        Set<String> holders = new HashSet<>(team.userGroups.keySet());
        holders.addAll(team.memberIds);
        holders.remove(team.ownerId);
        return holders;
    }

    /** The members of the token's team other than its owner: id, nickname and phone or e-mail. */
    synchronized JsonObject memberPage(String token) {
        Team team = team(token);
        JsonArray list = new JsonArray();
        for (String id : team.memberIds) {
            Account account = accounts.get(id);
            if (!id.equals(team.ownerId)) {
                JsonObject row = new JsonObject();
                row.addProperty("sid", id);
                row.addProperty("nickname", account.nickname);
                row.addProperty("account", account.mobile != null ? account.mobile : account.email);
                list.add(row);
            }
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        return page;
    }

    synchronized JsonObject userGroups(String token) {
        JsonArray list = new JsonArray();
        team(token).userGroups.forEach((sid, group) -> {
            JsonObject row = new JsonObject();
            row.addProperty("sid", sid);
            row.addProperty("roleName", group.name());
            row.addProperty("remark", group.remark());
            row.addProperty("accountNum", group.memberIds().size());
            list.add(row);
        });
        JsonObject roles = new JsonObject();
        roles.add("list", list);
        return roles;
    }

    // ---- members and user groups ----

    /** A page of the team's members other than its owner, or of those in one user group. */
    synchronized JsonObject accountPage(String token, String roleSid, int pageNo, int pageSize) {
        Team team = team(token);
        List<String> ids = roleSid == null ? team.memberIds : userGroup(team, roleSid).memberIds();
        JsonArray list = new JsonArray();
        MineStore.page(ids.stream().filter(id -> !id.equals(team.ownerId)).toList(), pageNo, pageSize)
                .forEach(id -> list.add(memberRow(team, id)));
        JsonObject page = new JsonObject();
        page.add("list", list);
        return page;
    }

    /** A member of the token's team other than its owner, as the member screens show it. */
    synchronized JsonObject member(String token, String userId) {
        Team team = team(token);
        return memberRow(team, memberId(team, userId));
    }

    /** Adds an account (by its user id) to the team with a name, a remark, a user group and functions. */
    synchronized String addMember(String token, String userId, String name, String remark, String roleSid,
            List<String> functions) {
        Team team = team(token);
        require(token, "account_update", "No permission to add members");
        Account account = accounts.get(required(userId, "Please enter the member's ID").trim());
        required(name, "Please enter a name");
        if (account == null) {
            throw accountNotFound();
        }
        if (team.memberIds.contains(account.id)) {
            throw new ApiError(ApiError.INVALID_REQUEST, "Already a member of this team");
        }
        UserGroup group = roleSid == null ? null : userGroup(team, roleSid);
        team.memberIds.add(account.id);
        team.members.put(account.id, new Member(name.trim(), remark, System.currentTimeMillis()));
        team.grants.put(account.id, known(functions));
        if (group != null) {
            group.memberIds().add(account.id);
        }
        return "success";
    }

    /** Renames a member, sets their remark and puts them in the user group given (or in none). */
    synchronized String updateMember(String token, String userId, String name, String remark, String roleSid) {
        Team team = team(token);
        require(token, "account_update", "No permission to change members");
        String id = memberId(team, userId);
        UserGroup group = roleSid == null ? null : userGroup(team, roleSid);
        team.members.put(id, new Member(required(name, "Please enter a name").trim(), remark, memberInfo(team, id).ctime()));
        team.userGroups.values().forEach(g -> g.memberIds().remove(id));
        if (group != null) {
            group.memberIds().add(id);
        }
        return "success";
    }

    /** Takes a member out of the team: their functions, user groups and sessions in it go too. */
    synchronized String deleteMember(String token, String userId) {
        Team team = team(token);
        require(token, "account_delete", "No permission to delete members");
        String id = memberId(team, userId);
        team.memberIds.remove(id);
        team.grants.remove(id);
        team.userGroups.values().forEach(g -> g.memberIds().remove(id));
        sessions.values().removeIf(s -> s.accountId().equals(id) && s.teamId().equals(team.teamId));
        if (team.teamId.equals(accounts.get(id).lastLoginTeamId)) {
            accounts.get(id).lastLoginTeamId = null;
        }
        return "success";
    }

    /** The whole function tree, with the user group's functions (if one is given) marked as given. */
    synchronized JsonArray functionTree(String token, String roleSid) {
        Team team = team(token);
        List<String> given = roleSid == null ? List.of() : userGroup(team, roleSid).functions();
        return functionTree(null, code -> true, given);
    }

    /** The part of the function tree that a member has, theirs and their user groups'. */
    synchronized JsonArray memberFunctions(String token, String userId) {
        Team team = team(token);
        List<String> given = functions(team, memberId(team, userId));
        return functionTree(null, given::contains, given);
    }

    synchronized String addUserGroup(String token, String name, String remark) {
        require(token, "role_create", "No permission to create user groups");
        team(token).userGroups.put("R" + nextUserGroupId++,
                new UserGroup(required(name, "Please enter a group name").trim(), remark, new ArrayList<>(), new ArrayList<>()));
        return "success";
    }

    /** Renames a user group and sets its remark, or (with functions) sets the functions it grants. */
    synchronized String updateUserGroup(String token, String sid, String name, String remark, List<String> functions) {
        Team team = team(token);
        UserGroup group = userGroup(team, sid);
        if (functions != null) {
            require(token, "role_empowerment", "No permission to accredit functions");
            team.userGroups.put(sid, new UserGroup(group.name(), group.remark(), known(functions), group.memberIds()));
        } else {
            require(token, "role_update", "No permission to edit user groups");
            team.userGroups.put(sid, new UserGroup(required(name, "Please enter a group name").trim(), remark,
                    group.functions(), group.memberIds()));
        }
        return "success";
    }

    /** Deletes a user group; its members stay in the team. */
    synchronized String deleteUserGroup(String token, String sid) {
        Team team = team(token);
        require(token, "role_delete", "No permission to delete user groups");
        userGroup(team, sid);
        team.userGroups.remove(sid);
        return "success";
    }

    private JsonObject memberRow(Team team, String id) {
        Member info = memberInfo(team, id);
        JsonObject row = new JsonObject();
        row.addProperty("userId", id);
        row.addProperty("name", info.name());
        row.addProperty("remark", info.remark());
        row.addProperty("ctime", info.ctime());
        team.userGroups.forEach((sid, group) -> {
            if (group.memberIds().contains(id)) {
                row.addProperty("roleSid", sid);
                row.addProperty("roleName", group.name());
            }
        });
        return row;
    }

    /** A member added by the owner's step (not through the app) goes by their nickname. */
    private Member memberInfo(Team team, String id) {
        return team.members.computeIfAbsent(id, key -> new Member(accounts.get(key).nickname, null, System.currentTimeMillis()));
    }

    private static String memberId(Team team, String userId) {
        if (userId == null || !team.memberIds.contains(userId) || userId.equals(team.ownerId)) {
            throw new ApiError(ApiError.INVALID_REQUEST, "Not a member of this team");
        }
        return userId;
    }

    private static UserGroup userGroup(Team team, String sid) {
        UserGroup group = sid == null ? null : team.userGroups.get(sid);
        if (group == null) {
            throw new ApiError(ApiError.INVALID_REQUEST, "No such user group");
        }
        return group;
    }

    /** Throws the 403 answer with this message unless the token's user may do this. */
    void require(String token, String permission, String message) {
        if (!allowed(token, permission)) {
            throw new ApiError(ApiError.FORBIDDEN, message);
        }
    }

    /** The codes of the function tree among these, in the tree's order. */
    private static List<String> known(List<String> functions) {
        List<String> known = new ArrayList<>();
        for (String[] function : FUNCTIONS) {
            if (functions.contains(function[0])) {
                known.add(function[0]);
            }
        }
        return known;
    }

    private static JsonArray functionTree(String parent, Predicate<String> shown, List<String> given) {
        JsonArray nodes = new JsonArray();
        for (String[] function : FUNCTIONS) {
            if (Objects.equals(function[2], parent) && shown.test(function[0])) {
                JsonArray children = functionTree(function[0], shown, given);
                JsonObject node = new JsonObject();
                node.addProperty("aclCode", function[0]);
                node.addProperty("aclName", function[1]);
                node.addProperty("hasAuth", given.contains(function[0]));
                node.addProperty("count", children.size());
                node.add("children", children);
                nodes.add(node);
            }
        }
        return nodes;
    }

    /** The nickname of the account with this id (the id itself once the account is deleted). */
    synchronized String nicknameOf(String accountId) {
        Account account = accounts.get(accountId);
        return account == null ? accountId : account.nickname;
    }

    // ---- Java API ----

    synchronized Team rootTeam(String login) {
        Account account = findByLogin(login, null);
        if (account == null) {
            throw new IllegalArgumentException("Unknown account: " + login);
        }
        return rootTeam(account);
    }

    /** The member of the owner's team holds these permissions from now on. */
    synchronized void grant(String ownerLogin, String memberLogin, List<String> permissions) {
        Account member = findByLogin(memberLogin, null);
        Team team = rootTeam(ownerLogin);
        if (member == null || !team.memberIds.contains(member.id)) {
            throw new IllegalArgumentException(memberLogin + " is not in " + ownerLogin + "'s team");
        }
        team.grants.put(member.id, permissions);
    }

    synchronized void addTeamMember(String ownerLogin, String memberLogin) {
        Account owner = findByLogin(ownerLogin, null);
        Account member = findByLogin(memberLogin, null);
        if (owner == null || member == null) {
            throw new IllegalArgumentException("Unknown account: " + (owner == null ? ownerLogin : memberLogin));
        }
        Team team = rootTeam(owner);
        if (!team.memberIds.contains(member.id)) {
            team.memberIds.add(member.id);
        }
    }

    /** Gives the owner's team a user group holding these members. */
    synchronized void addUserGroup(String ownerLogin, String name, String... memberLogins) {
        List<String> memberIds = new ArrayList<>();
        for (String login : memberLogins) {
            memberIds.add(findByLogin(login, null).id);
        }
        rootTeam(ownerLogin).userGroups.put("R" + nextUserGroupId++, new UserGroup(name, null, new ArrayList<>(), memberIds));
    }

    // ---- helpers ----

    private Session session(String token) {
        Session session = token == null ? null : sessions.get(token);
        if (session == null) {
            throw ApiError.loginExpired();
        }
        return session;
    }

    private Account account(String token) {
        return accounts.get(session(token).accountId());
    }

    private Team memberTeam(Account account, String teamId) {
        Team team = teamId == null ? null : teams.get(teamId);
        if (team == null || !team.memberIds.contains(account.id)) {
            throw new ApiError(ApiError.NOT_TEAM_MEMBER, "Not a member of this team");
        }
        return team;
    }

    private static Contact ownContact(Account account) {
        return account.mobile != null ? Contact.phone(account.areaCode, account.mobile) : Contact.email(account.email);
    }

    private void useCode(int type, Contact contact, String code) {
        checkCode(type, contact, code);
        consumeCode(type, contact);
    }

    static String required(String value, String message) {
        if (value == null || value.isBlank()) {
            throw new ApiError(ApiError.INVALID_REQUEST, message);
        }
        return value;
    }

    private Account find(Contact contact) {
        for (Account account : accounts.values()) {
            if (contact.matches(account)) {
                return account;
            }
        }
        return null;
    }

    private Account findByLogin(String login, String areaCode) {
        if (login == null) {
            return null;
        }
        for (Account account : accounts.values()) {
            if (login.equals(account.email)
                    || login.equals(account.mobile) && (areaCode == null || areaCode.equals(account.areaCode))) {
                return account;
            }
        }
        return null;
    }

    private Team rootTeam(Account account) {
        for (Team team : teams.values()) {
            if (team.ownerId.equals(account.id)) {
                return team;
            }
        }
        throw new IllegalStateException("No root team for " + account.id);
    }

    private String lastLoginTeamId(Account account) {
        return account.lastLoginTeamId != null ? account.lastLoginTeamId : rootTeam(account).teamId;
    }

    private String newToken(Account account, Team team) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(account.id, team.teamId));
        return token;
    }

    private JsonObject loginAnswer(Account account) {
        JsonObject data = new JsonObject();
        data.addProperty("access_token", newToken(account, teams.get(lastLoginTeamId(account))));
        data.add("teamList", teamRows(account));
        return data;
    }

    private JsonArray teamRows(Account account) {
        String lastTeamId = lastLoginTeamId(account);
        JsonArray rows = new JsonArray();
        for (Team team : teams.values()) {
            if (!team.memberIds.contains(account.id)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("teamId", team.teamId);
            row.addProperty("name", team.name);
            row.addProperty("rootFlag", team.ownerId.equals(account.id) ? 1 : 0);
            row.addProperty("containerCount", team.containerCount);
            row.addProperty("lastLoginFlag", team.teamId.equals(lastTeamId) ? 1 : 0);
            rows.add(row);
        }
        return rows;
    }

    private static ApiError accountNotFound() {
        return new ApiError(ApiError.ACCOUNT_NOT_FOUND, "Account not found");
    }
}
