package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The older form of {@link HlsSourceInfo}, kept for the callers that still read it.
 */
public final class HlsLegacySourceInfo extends HlsSourceInfo {

    public HlsLegacySourceInfo(String baseUri, List<String> tags, List<Object> variants, List<Object> videos,
                               List<Object> audios, List<Object> subtitles, List<Object> closedCaptions,
                               Object muxedAudioFormat, List<Object> muxedCaptionFormats,
                               boolean hasIndependentSegments, Map<String, String> variableDefinitions,
                               List<Object> sessionKeyDrmInitData) {
        // Every argument goes to HlsSourceInfo unchanged and in the same order; this class adds no
        // fields of its own.
        super(baseUri, tags, variants, videos, audios, subtitles, closedCaptions, muxedAudioFormat,
                muxedCaptionFormats, hasIndependentSegments, variableDefinitions, sessionKeyDrmInitData);
    }
}
