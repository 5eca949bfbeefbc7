/*
 * Dagger factory for PushMessagesManager: one shared stateless instance whose get, provideInstance
 * and newPushMessagesManager each build a fresh manager through the no-argument constructor,
 * because it takes no injected dependencies.
 */
package com.renlenor.mybuilder.data.managers;

import dagger.internal.Factory;

public final class PushMessagesManager_Factory implements Factory<PushMessagesManager> {
  private static final PushMessagesManager_Factory INSTANCE = new PushMessagesManager_Factory();

  @Override
  public PushMessagesManager get() {
    return provideInstance();
  }

  public static PushMessagesManager provideInstance() {
    return new PushMessagesManager();
  }

  public static PushMessagesManager_Factory create() {
    return INSTANCE;
  }

  public static PushMessagesManager newPushMessagesManager() {
    return new PushMessagesManager();
  }
}
