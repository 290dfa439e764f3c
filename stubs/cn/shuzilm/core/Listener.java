// Stand-in for cn.shuzilm.core.Listener (Shuzilm device-id SDK): receives an answer.
package cn.shuzilm.core;

public interface Listener {
    void handler(String result);
}
