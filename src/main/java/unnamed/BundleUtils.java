package unnamed;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Utility methods to deal with {@link Bundleable Bundleables}.
 */
public final class BundleUtils {

    private BundleUtils() {}

    /**
     * Restores a {@link Bundleable} from {@link Bundle}. Returns a defaultValue if bundle is null.
     */
    public static <T extends Bundleable> T unbundleOrDefault(
            Bundleable.BundleCreator<T> bundleCreator, @Nullable Bundle bundle, T defaultValue) {
        return bundle != null ? bundleCreator.fromBundle(bundle) : defaultValue;
    }

    /**
     * Restores a {@link SparseArray} of {@link Bundleable Bundleables} from {@link
     * SparseArray<Bundle>}. Returns a defaultValue if bundleSparseArray is null.
     */
    public static <T extends Bundleable> SparseArray<T> unbundleSparseArray(
            Bundleable.BundleCreator<T> bundleCreator,
            @Nullable SparseArray<Bundle> bundleSparseArray,
            SparseArray<T> defaultValue) {
        if (bundleSparseArray == null) {
            return defaultValue;
        }
        SparseArray<T> dataSparseArray = new SparseArray<>(bundleSparseArray.size());
        for (int i = 0; i < bundleSparseArray.size(); i++) {
            dataSparseArray.put(bundleSparseArray.keyAt(i), bundleCreator.fromBundle(bundleSparseArray.valueAt(i)));
        }
        return dataSparseArray;
    }

    /**
     * Converts a {@link List} of {@link Bundleable Bundleables}s to a {@link List} of {@link Bundle
     * Bundles}.
     */
    public static <T extends Bundleable> ImmutableList<Bundle> toBundleList(List<T> bundleList) {
        ImmutableList.Builder<Bundle> bundles = ImmutableList.builder();
        for (int i = 0; i < bundleList.size(); i++) {
            bundles.add(bundleList.get(i).toBundle());
        }
        return bundles.build();
    }

    /**
     * Converts a {@link Bundleable} to a {@code @Nullable} {@link Bundle}. Returns the {@link
     * Bundle} if the given {@link Bundleable} is not null. Otherwise, returns null.
     */
    @Nullable
    public static Bundle toBundleOrNull(@Nullable Bundleable bundleable) {
        return bundleable == null ? null : bundleable.toBundle();
    }

    /**
     * Restores a {@code List<Bundleable>} from {@code @Nullable List<Bundle>}. Returns the default
     * value when {@code bundles} is null.
     */
    public static <T extends Bundleable> List<T> unbundleList(
            Bundleable.BundleCreator<T> bundleCreator,
            @Nullable List<Bundle> bundles,
            List<T> defaultValue) {
        return bundles != null ? unbundleImmutableList(bundleCreator, bundles) : defaultValue;
    }

    /**
     * Converts a {@link SparseArray} of {@link Bundleable Bundleables} to a {@link SparseArray} of
     * {@link Bundle Bundles}.
     */
    public static <T extends Bundleable> SparseArray<Bundle> toBundleSparseArray(
            SparseArray<T> sparseArray) {
        SparseArray<Bundle> bundleSparseArray = new SparseArray<>(sparseArray.size());
        for (int i = 0; i < sparseArray.size(); i++) {
            bundleSparseArray.put(sparseArray.keyAt(i), sparseArray.valueAt(i).toBundle());
        }
        return bundleSparseArray;
    }

    /**
     * Converts a {@code Collection<Bundleable>} to an {@code ArrayList<Bundle>}.
     *
     * <p>The order of the bundles in the returned {@code ArrayList} corresponds to the order
     * specified by the iterators.
     *
     * @param bundleables The collection of {@link Bundleable bundleables}. Iterators are used to
     *     determine the order in which the {@code bundleables} are converted to {@link Bundle
     *     Bundles}.
     */
    public static <T extends Bundleable> ArrayList<Bundle> toBundleArrayList(
            Collection<T> bundleables) {
        ArrayList<Bundle> bundles = new ArrayList<>(bundleables.size());
        for (T bundleable : bundleables) {
            bundles.add(bundleable.toBundle());
        }
        return bundles;
    }

    /**
     * Restores a {@link ImmutableList} of {@link Bundleable Bundleables} from {@link List<Bundle>}.
     */
    public static <T extends Bundleable> ImmutableList<T> unbundleImmutableList(
            Bundleable.BundleCreator<T> bundleCreator, List<Bundle> bundleList) {
            ImmutableList.Builder<T> builderList = ImmutableList.builder();
            for (int i = 0; i < bundleList.size(); i++) {
                builderList.add(bundleCreator.fromBundle(AssertUtils.checkNotNull(bundleList.get(i))));
            }
            return builderList.build();
    }

    /**
     * Restores a {@code @Nullable Bundleable} from a {@code @Nullable Bundle}. Returns null when
     * {@code bundle} is null.
     */
    @Nullable
    public static <T extends Bundleable> T unbundleOrNull(
            Bundleable.BundleCreator<T> bundleCreator, @Nullable Bundle bundle) {
        return bundle == null ? null : bundleCreator.fromBundle(bundle);
    }

    /** Applies the class loader of this class to a {link @Nullable Bundle}. */
    public static void applyClassLoader(@Nullable Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(NullUtils.requireNonNull(BundleUtils.class.getClassLoader()));
        }
    }
}
