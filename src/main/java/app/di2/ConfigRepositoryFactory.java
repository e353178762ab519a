/*
 * Supplies a PreliminaryReceiptsApi: get() resolves a PreliminaryReceiptDao and a JsonConverter
 * from their providers and passes both to DatabaseModule.providePreliminaryReceiptsDataSource. The
 * DAO it consumes is the type ConfigDaoFactory produces, so the two can chain.
 */
package app.di2;

import app.cashregister.data.PreliminaryReceiptDao;
import app.offline.api.PreliminaryReceiptsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import json.JsonConverter;

public final class ConfigRepositoryFactory implements Factory<PreliminaryReceiptsApi> {

    private final DatabaseModule module;

    private final Provider<PreliminaryReceiptDao> configDaoProvider;

    private final Provider<JsonConverter> jsonConverterProvider;

    public ConfigRepositoryFactory(DatabaseModule module,
            Provider<PreliminaryReceiptDao> configDaoProvider,
            Provider<JsonConverter> jsonConverterProvider) {
        this.module = module;
        this.configDaoProvider = configDaoProvider;
        this.jsonConverterProvider = jsonConverterProvider;
    }

    @Override
    public PreliminaryReceiptsApi get() {
        // Both providers are read on each call in argument order, the DAO first and then the
        // converter.
        return proxyProvideConfigRepository(module, configDaoProvider.get(), jsonConverterProvider.get());
    }

    public static ConfigRepositoryFactory create(DatabaseModule module,
            Provider<PreliminaryReceiptDao> configDaoProvider,
            Provider<JsonConverter> jsonConverterProvider) {
        return new ConfigRepositoryFactory(module, configDaoProvider, jsonConverterProvider);
    }

    public static PreliminaryReceiptsApi proxyProvideConfigRepository(DatabaseModule module,
            PreliminaryReceiptDao configDao, JsonConverter jsonConverter) {
        // Static entry point for callers that already hold resolved dependencies. A null result
        // raises NullPointerException rather than being returned.
        return Preconditions.checkNotNullFromProvides(module.providePreliminaryReceiptsDataSource(configDao, jsonConverter));
    }
}
