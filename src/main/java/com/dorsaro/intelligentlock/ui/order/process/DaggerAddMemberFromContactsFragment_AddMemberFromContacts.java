/*
 * Dagger component for AddMemberFromContactsFragment that needs only an AppComponent. Its inject
 * copies the OrderServer and JsonService from that component into the fragment through the
 * fragment's MembersInjector setters.
 */
package com.dorsaro.intelligentlock.ui.order.process;

import com.dorsaro.intelligentlock.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerAddMemberFromContactsFragment_AddMemberFromContacts
    implements AddMemberFromContactsFragment.AddMemberFromContacts {
  private AppComponent appComponent;

  private DaggerAddMemberFromContactsFragment_AddMemberFromContacts(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only the AppComponent is kept; the servers are requested from it at each inject call, not
   * here.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(AddMemberFromContactsFragment addMemberFromContactsFragment) {
    injectAddMemberFromContactsFragment(addMemberFromContactsFragment);
  }

  private AddMemberFromContactsFragment injectAddMemberFromContactsFragment(
      AddMemberFromContactsFragment instance) {
    // checkNotNull throws a NullPointerException with this message if appComponent returns null,
    // so this path never gives the fragment a null server.
    AddMemberFromContactsFragment_MembersInjector.injectOrderServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.orderServer(),
            "Cannot return null from a non-@Nullable component method"));
    AddMemberFromContactsFragment_MembersInjector.injectJsonService(
        instance,
        Preconditions.checkNotNull(
            appComponent.jsonService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public AddMemberFromContactsFragment.AddMemberFromContacts build() {
      // build fails with IllegalStateException if appComponent was never set, and the setter below
      // already rejects null.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddMemberFromContactsFragment_AddMemberFromContacts(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
