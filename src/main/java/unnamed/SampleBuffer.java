package unnamed;

public class SampleBuffer {
    public int count;
    public float[] primary;
    public float[] secondary;
    public SampleBuffer(){
        primary = new float[BufferConfig.size];
        secondary = new float[BufferConfig.size];
    }
}
