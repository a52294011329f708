package com.zenmebex.base_model.event;

/**
 * Sign-in succeeded with the account's devices loaded.
 */
public class LoginSuccessByDevicesEvent {
}
