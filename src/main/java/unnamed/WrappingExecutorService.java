package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ElementTypesAreNonnullByDefault;
import com.google.common.util.concurrent.ParametricNullness;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * An abstract {@link ExecutorService} that allows subclasses to {@linkplain #wrapCallable wrap} tasks
 * before they are submitted to the underlying executor.
 */
@ElementTypesAreNonnullByDefault
@GwtIncompatible
@CanIgnoreReturnValue
public abstract class WrappingExecutorService implements ExecutorService {
  private final ExecutorService delegate;

  /**
   * Constructs the {@code WrappingExecutorService} to wrap {@code delegate}. Subclasses must also
   * provide an implementation of {@link #wrapCallable}.
   *
   * @param delegate the service to wrap
   */
  public WrappingExecutorService(ExecutorService delegate) {
    this.delegate = Checks.checkNotNull(delegate);
  }

  /**
   * Wraps a {@link Callable} before it is submitted to the underlying executor. This method is also
   * applied to the tasks passed to {@link #invokeAll(Collection)} or {@link #invokeAny(Collection)}.
   */
  public abstract <T> Callable<T> wrapCallable(Callable<T> callable);

  /**
   * Wraps a {@link Runnable} before it is submitted to the underlying executor.
   *
   * <p>The default implementation wraps the given {@code Runnable} in a {@code Callable} and passes
   * it to {@link #wrapCallable(Callable)}.
   */
  public Runnable wrapRunnable(Runnable command) {
    Callable<Object> wrapped = wrapCallable(Executors.callable(command, null));
    return new Runnable() {
      @Override
      public void run() {
        try {
          wrapped.call();
        } catch (Exception e) {
          Exceptions.handleTaskException(e);
          throw new RuntimeException(e);
        }
      }
    };
  }

  private <T> ImmutableList<Callable<T>> wrapTasks(Collection<? extends Callable<T>> tasks) {
    ImmutableList.Builder<Callable<T>> builder = ImmutableList.builder();
    for (Callable<T> task : tasks) {
      builder.add(wrapCallable(task));
    }
    return builder.build();
  }

  @Override
  public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
    return delegate.awaitTermination(timeout, unit);
  }

  @Override
  public final void execute(Runnable command) {
    delegate.execute(wrapRunnable(command));
  }

  @Override
  public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks)
      throws InterruptedException {
    return delegate.invokeAll(wrapTasks(tasks));
  }

  @Override
  public final <T> List<Future<T>> invokeAll(
      Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
      throws InterruptedException {
    return delegate.invokeAll(wrapTasks(tasks), timeout, unit);
  }

  @Override
  public final <T> T invokeAny(Collection<? extends Callable<T>> tasks)
      throws InterruptedException, ExecutionException {
    return delegate.invokeAny(wrapTasks(tasks));
  }

  @Override
  public final <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return delegate.invokeAny(wrapTasks(tasks), timeout, unit);
  }

  @Override
  public final boolean isShutdown() {
    return delegate.isShutdown();
  }

  @Override
  public final boolean isTerminated() {
    return delegate.isTerminated();
  }

  @Override
  public final void shutdown() {
    delegate.shutdown();
  }

  @Override
  public final List<Runnable> shutdownNow() {
    return delegate.shutdownNow();
  }

  @Override
  public final Future<?> submit(Runnable task) {
    return delegate.submit(wrapRunnable(task));
  }

  @Override
  public final <T> Future<T> submit(
      Runnable task, @ParametricNullness T result) {
    return delegate.submit(wrapRunnable(task), result);
  }

  @Override
  public final <T> Future<T> submit(Callable<T> task) {
    return delegate.submit(wrapCallable(Checks.checkNotNull(task)));
  }
}
