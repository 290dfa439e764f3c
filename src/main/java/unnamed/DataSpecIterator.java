package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.NoSuchElementException;

public interface DataSpecIterator {

    DataSpecIterator EMPTY = new DataSpecIterator() {
        @Override
        public boolean next() {
            return false;
        }

        @Override
        public void reset() {
        }

        @Override
        public long getPosition() {
            throw new NoSuchElementException();
        }

        @Override
        public DataSpec getDataSpec() {
            throw new NoSuchElementException();
        }

        @Override
        public long getLength() {
            throw new NoSuchElementException();
        }

        @Override
        public boolean isEndOfInput() {
            return true;
        }
    };

    DataSpec getDataSpec();

    long getLength();

    long getPosition();

    boolean isEndOfInput();

    boolean next();

    void reset();
}
