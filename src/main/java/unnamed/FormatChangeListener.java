package unnamed;

import android.media.MediaFormat;

import androidx.annotation.Nullable;

/**
 * 输出格式变更监听器
 */
public interface FormatChangeListener {

    /**
     * 当输出格式发生变化时调用此方法
     */
    void onOutputFormatChanged(long pts0, long bufferSize,
                               MediaSample sample,
                               @Nullable MediaFormat format);
}
