/*
 * PlayerProvider for one ExoPlayerConfig. createPlayer builds an ExoPlayer from the renderers
 * chosen by createRenderers, a DefaultTrackSelector, and the config's load control, bandwidth
 * meter and optional analytics collector. createMediaSource puts an HTTP data source under a
 * DefaultDataSource, wraps that in a cache data source when the config has a cache, and hands the
 * result to the config's MediaSourceBuilder.
 */
package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.PlayerHelperFactory;

/**
 * PlayerProvider for one ExoPlayerConfig: players get the config's load control and bandwidth
 * meter, media sources are read through the config's cache when it has one. Subclasses choose
 * the renderers.
 */
public class ExoPlayerHelper implements PlayerProvider {

    protected final PlayerHelperFactory manager;
    protected final ExoPlayerConfig exoConfig;
    protected final Context context;

    public ExoPlayerHelper(PlayerHelperFactory manager, ExoPlayerConfig config) {
        this.manager = manager;
        this.exoConfig = config;
        // The context is taken once from the factory and reused for players, renderers and data
        // sources.
        this.context = manager.getContext();
    }

    @NonNull
    @Override
    public Context getContext() {
        return context;
    }

    public ExoPlayerConfig getConfig() {
        return exoConfig;
    }

    /**
     * createPlayer calls this with this helper's config; the base returns default renderers
     * whatever the config holds.
     */
    public RenderersFactory createRenderers(ExoPlayerConfig playerConf) {
        return new DefaultRenderersFactory(context);
    }

    @NonNull
    @Override
    public ExoPlayer createPlayer() {
        // Each call builds a new player and a new track selector; only the load control, meter and
        // analytics collector come from the shared config.
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context, createRenderers(exoConfig))
                .setTrackSelector(new DefaultTrackSelector(context))
                .setLoadControl(exoConfig.getLoadControl())
                .setBandwidthMeter(exoConfig.getMeter().getBandwidthMeter());
        // The collector is optional; without one the builder keeps its own default.
        if (exoConfig.getAnalyticsCollector() != null) {
            builder.setAnalyticsCollector(exoConfig.getAnalyticsCollector());
        }
        return builder.build();
    }

    @NonNull
    @Override
    public MediaSource createMediaSource(@NonNull Uri uri, @Nullable String extension) {
        BandwidthMeter meter = exoConfig.getMeter().getBandwidthMeter();
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory();
        // The meter counts the bytes of every transfer when it listens to transfers.
        TransferListener transferListener = meter.getTransferListener();
        if (transferListener != null) {
            http.setTransferListener(transferListener);
        }
        // DefaultDataSource reads local, asset and content URIs itself and hands network URIs to
        // the HTTP factory above.
        DataSource.Factory upstream = new DefaultDataSource.Factory(context, http);
        DataSource.Factory factory = upstream;
        // With a cache, reads go through it and fall back to upstream; FLAG_IGNORE_CACHE_ON_ERROR
        // makes a cache error bypass the cache instead of failing the read.
        if (exoConfig.getCache() != null) {
            factory = new CacheDataSource.Factory()
                    .setCache(exoConfig.getCache())
                    .setUpstreamDataSourceFactory(upstream)
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        }
        // The extension, possibly null, is passed on as given, together with whichever data source
        // factory was chosen above.
        return exoConfig.getMediaSourceBuilder().buildMediaSource(uri, extension, factory);
    }
}
