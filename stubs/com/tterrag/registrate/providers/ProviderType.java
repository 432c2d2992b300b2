// Stand-in for Registrate's ProviderType (only LANG here).
package com.tterrag.registrate.providers;
public final class ProviderType<T> {
    public static final ProviderType<RegistrateLangProvider> LANG = new ProviderType<>();
    private ProviderType() {}
}
