// Stand-in for BaseRecyclerViewAdapterHelper's load-more states.
package com.chad.library.adapter.base.loadmore;

public enum LoadMoreStatus { Complete, Loading, Fail, End }
