package com.zendera.module_base.base;

/**
 * The signed-in user, as the modules see it.
 */
public interface IUser {
}
