package unnamed;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;

/**
 * Holds an {@link HlsMediaPlaylist} with its {@link HlsSourceInfo}.
 */
public final class HlsPlaylistBundle {

  /** The source information of the playlist. */
  public final HlsSourceInfo sourceInfo;

  /** The media playlist. */
  public final HlsMediaPlaylist playlist;

  /**
   * Deprecated {@link HlsLegacySourceInfo} built from {@code sourceInfo}.
   */
  @Deprecated public final HlsLegacySourceInfo legacyInfo;

  public HlsPlaylistBundle(HlsSourceInfo sourceInfo, HlsMediaPlaylist playlist) {
    this.sourceInfo = sourceInfo;
    this.playlist = playlist;
    this.legacyInfo =
        new HlsLegacySourceInfo(
            sourceInfo.baseUri,
            sourceInfo.tags,
            sourceInfo.variants,
            sourceInfo.videos,
            sourceInfo.audios,
            sourceInfo.subtitles,
            sourceInfo.closedCaptions,
            sourceInfo.muxedAudioFormat,
            sourceInfo.muxedCaptionFormats,
            sourceInfo.hasIndependentSegments,
            sourceInfo.variableDefinitions,
            sourceInfo.sessionKeyDrmInitData);
  }
}
