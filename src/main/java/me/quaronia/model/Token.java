package me.quaronia.model;

/**
 * Kept by PrefSharedManager as Gson JSON; user is the mobile number the token was issued for.
 */
public class Token {

    private boolean login;
    private String token;
    private String user;

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
