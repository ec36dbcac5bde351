package com.tormedex.activity;

/**
 * Shows the login page; opened by Intent with "is_account_bind_phone", "url", "priMap" or "is_force_login".
 */
public class LoginActivity extends TitlePageActivity {
}
