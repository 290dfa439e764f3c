package unnamed;

import java.util.List;
import java.util.Map;

/**
 * What an HLS multivariant playlist declares: its variants, renditions and shared tags.
 */
public class HlsSourceInfo {

    public final String baseUri;
    public final List<String> tags;
    public final List<Object> variants;
    public final List<Object> videos;
    public final List<Object> audios;
    public final List<Object> subtitles;
    public final List<Object> closedCaptions;
    public final Object muxedAudioFormat;
    public final List<Object> muxedCaptionFormats;
    public final boolean hasIndependentSegments;
    /**
     * Holds the variable names and values the playlist defines, for substitution into other tags.
     */
    public final Map<String, String> variableDefinitions;
    public final List<Object> sessionKeyDrmInitData;

    public HlsSourceInfo(String baseUri, List<String> tags, List<Object> variants, List<Object> videos,
                         List<Object> audios, List<Object> subtitles, List<Object> closedCaptions,
                         Object muxedAudioFormat, List<Object> muxedCaptionFormats,
                         boolean hasIndependentSegments, Map<String, String> variableDefinitions,
                         List<Object> sessionKeyDrmInitData) {
        // Stores the references as passed, with no null checks and no copies, so changes the
        // caller later makes to these lists or the map show through.
        this.baseUri = baseUri;
        this.tags = tags;
        this.variants = variants;
        this.videos = videos;
        this.audios = audios;
        this.subtitles = subtitles;
        this.closedCaptions = closedCaptions;
        this.muxedAudioFormat = muxedAudioFormat;
        this.muxedCaptionFormats = muxedCaptionFormats;
        // True when the playlist says every segment can be decoded on its own.
        this.hasIndependentSegments = hasIndependentSegments;
        this.variableDefinitions = variableDefinitions;
        this.sessionKeyDrmInitData = sessionKeyDrmInitData;
    }
}
