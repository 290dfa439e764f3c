package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;

public interface ExtractorOutputProvider {
  /**
      * A dummy extractor output provider that throws an {@link
      * UnsupportedOperationException} for every method.
      */
  ExtractorOutputProvider EMPTY =
      new ExtractorOutputProvider() {
        @Override
        public void setSeekMap(SeekInfo seekMap) {
          throw new UnsupportedOperationException();
        }

        @Override
        public TrackOutput createTrackOutput(int id, int type) {
          throw new UnsupportedOperationException();
        }

        @Override
        public void finish() {
          throw new UnsupportedOperationException();
        }
      };

  void setSeekMap(SeekInfo seekMap);

  TrackOutput createTrackOutput(int id, int type);

  void finish();
}
