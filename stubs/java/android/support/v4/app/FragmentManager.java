// Stand-in for the Android support library (not served by any registry): v4 FragmentManager.
package android.support.v4.app;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

/**
 * Keeps no back stack. popBackStack and back-stack listeners, which the library offers, are absent
 * in this stub.
 */
public class FragmentManager {
    FragmentActivity mHost;
    final Fragment mParent;
    int mState = Fragment.INITIALIZING;
    private final ArrayList<Fragment> mActive = new ArrayList<>();
    private final ArrayList<FragmentTransaction> mPending = new ArrayList<>();
    private final ArrayList<FragmentTransaction> mNested = new ArrayList<>();
    private boolean mExecuting;
    private boolean mScheduled;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mExecCommit = new Runnable() {
        @Override
        public void run() {
            mScheduled = false;
            executePendingTransactions();
        }
    };

    FragmentManager(FragmentActivity host, Fragment parent) {
        mHost = host;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /**
     * Called while a transaction is running, this stub moves the queue into the nested list and
     * returns false. The library throws IllegalStateException because it is already executing
     * transactions.
     */
    public boolean executePendingTransactions() {
        if (mExecuting) {
            mNested.addAll(mPending);
            mPending.clear();
            return false;
        }
        boolean didSomething = false;
        while (!mPending.isEmpty()) {
            runGuarded(mPending.remove(0));
            didSomething = true;
        }
        return didSomething;
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (int i = mActive.size() - 1; i >= 0; i--) {
            Fragment f = mActive.get(i);
            if (tag.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }

    /**
     * Queues the transaction without checking the host's state. The library throws
     * IllegalStateException after the activity is destroyed or its state is saved, unless state
     * loss is allowed.
     */
    void enqueue(FragmentTransaction t) {
        mPending.add(t);
        if (!mScheduled) {
            mScheduled = true;
            mHandler.post(mExecCommit);
        }
    }

    void execSingle(FragmentTransaction t) {
        if (mExecuting) {
            mNested.add(t);
        } else {
            runGuarded(t);
        }
    }

    private void runGuarded(FragmentTransaction t) {
        mExecuting = true;
        try {
            t.run();
            while (!mNested.isEmpty()) {
                mNested.remove(0).run();
            }
        } finally {
            mExecuting = false;
        }
    }

    // Transaction operations

    void addFragment(Fragment f, int containerId, String tag) {
        if (f.mAdded) {
            throw new IllegalStateException("Fragment already added: " + f);
        }
        if (f.mFragmentManager != null && f.mFragmentManager != this) {
            throw new IllegalStateException("Fragment " + f + " is managed by another FragmentManager");
        }
        // Silently overwrites the container id and the tag. The library throws
        // IllegalStateException when an add tries to change either one for a fragment that already
        // has one.
        f.mContainerId = containerId;
        if (tag != null) {
            f.mTag = tag;
        }
        f.mFragmentManager = this;
        f.mAdded = true;
        f.mRemoving = false;
        f.mDetached = false;
        if (!mActive.contains(f)) {
            mActive.add(f);
        }
        moveToState(f, mState);
    }

    void replaceFragment(Fragment f, int containerId, String tag) {
        for (Fragment old : new ArrayList<>(mActive)) {
            if (old != f && old.mAdded && old.mContainerId == containerId) {
                removeFragment(old);
            }
        }
        if (!f.mAdded) {
            addFragment(f, containerId, tag);
        }
    }

    void removeFragment(Fragment f) {
        if (!mActive.contains(f)) {
            return;
        }
        f.mAdded = false;
        f.mRemoving = true;
        moveToState(f, Fragment.INITIALIZING);
        mActive.remove(f);
        f.mFragmentManager = null;
        f.mChildFragmentManager = null;
    }

    void hideFragment(Fragment f) {
        if (!f.mHidden) {
            f.mHidden = true;
            if (f.mView != null) {
                f.mView.setVisibility(View.GONE);
            }
            f.onHiddenChanged(true);
        }
    }

    void showFragment(Fragment f) {
        if (f.mHidden) {
            f.mHidden = false;
            if (f.mView != null) {
                f.mView.setVisibility(View.VISIBLE);
            }
            f.onHiddenChanged(false);
        }
    }

    void detachFragment(Fragment f) {
        if (!f.mDetached) {
            f.mDetached = true;
            f.mAdded = false;
            moveToState(f, Math.min(Fragment.CREATED, mState));
        }
    }

    void attachFragment(Fragment f) {
        if (f.mDetached) {
            f.mDetached = false;
            f.mAdded = true;
            moveToState(f, mState);
        }
    }

    // Lifecycle dispatch from the host (activity or parent fragment)

    void dispatchCreate() {
        dispatchStateChange(Fragment.CREATED);
    }

    void dispatchActivityCreated() {
        dispatchStateChange(Fragment.ACTIVITY_CREATED);
    }

    void dispatchStart() {
        dispatchStateChange(Fragment.STARTED);
    }

    void dispatchResume() {
        dispatchStateChange(Fragment.RESUMED);
    }

    void dispatchPause() {
        dispatchStateChange(Fragment.STARTED);
    }

    void dispatchStop() {
        dispatchStateChange(Fragment.ACTIVITY_CREATED);
    }

    void dispatchDestroyView() {
        dispatchStateChange(Fragment.CREATED);
    }

    void dispatchDestroy() {
        dispatchStateChange(Fragment.INITIALIZING);
        mHandler.removeCallbacks(mExecCommit);
        mPending.clear();
    }

    private void dispatchStateChange(int state) {
        mState = state;
        for (Fragment f : new ArrayList<>(mActive)) {
            moveToState(f, f.mDetached ? Math.min(Fragment.CREATED, state) : state);
        }
    }

    void moveToState(Fragment f, int newState) {
        while (f.mState < newState) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.mHost = mHost;
                    if (f.mChildFragmentManager != null) {
                        f.mChildFragmentManager.mHost = mHost;
                    }
                    f.onAttach(mHost);
                    // Passes null as the saved state at every step in this stub. The library
                    // passes the fragment's restored state instead.
                    f.onCreate(null);
                    f.mState = Fragment.CREATED;
                    if (f.mChildFragmentManager != null) {
                        f.mChildFragmentManager.dispatchCreate();
                    }
                    break;
                case Fragment.CREATED:
                    createView(f);
                    f.mState = Fragment.ACTIVITY_CREATED;
                    f.onActivityCreated(null);
                    if (f.mChildFragmentManager != null) {
                        f.mChildFragmentManager.executePendingTransactions();
                        f.mChildFragmentManager.dispatchActivityCreated();
                    }
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.mState = Fragment.STARTED;
                    f.onStart();
                    if (f.mChildFragmentManager != null) {
                        f.mChildFragmentManager.dispatchStart();
                    }
                    break;
                default:
                    f.mState = Fragment.RESUMED;
                    f.onResume();
                    if (f.mChildFragmentManager != null) {
                        f.mChildFragmentManager.dispatchResume();
                    }
                    break;
            }
        }
        while (f.mState > newState) {
            switch (f.mState) {
                case Fragment.RESUMED:
                    if (f.mChildFragmentManager != null) {
                        f.mChildFragmentManager.dispatchPause();
                    }
                    f.onPause();
                    f.mState = Fragment.STARTED;
                    break;
                case Fragment.STARTED:
                    if (f.mChildFragmentManager != null) {
                        f.mChildFragmentManager.dispatchStop();
                    }
                    f.onStop();
                    f.mState = Fragment.ACTIVITY_CREATED;
                    break;
                case Fragment.ACTIVITY_CREATED:
                    if (f.mChildFragmentManager != null) {
                        f.mChildFragmentManager.dispatchDestroyView();
                    }
                    f.onDestroyView();
                    if (f.mView != null && f.mView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) f.mView.getParent()).removeView(f.mView);
                    }
                    f.mView = null;
                    f.mLayoutInflater = null;
                    f.mState = Fragment.CREATED;
                    break;
                default:
                    if (f.mChildFragmentManager != null) {
                        f.mChildFragmentManager.dispatchDestroy();
                    }
                    f.onDestroy();
                    f.onDetach();
                    f.mState = Fragment.INITIALIZING;
                    f.mHost = null;
                    break;
            }
        }
    }

    private void createView(Fragment f) {
        ViewGroup container = null;
        if (f.mContainerId != 0) {
            container = findContainer(f.mContainerId);
            if (container == null) {
                throw new IllegalArgumentException("No view found for id 0x"
                        + Integer.toHexString(f.mContainerId) + " for fragment " + f);
            }
        }
        LayoutInflater inflater = f.getLayoutInflater();
        f.mView = f.onCreateView(inflater, container, null);
        if (f.mView != null) {
            if (container != null) {
                // Detaches the view from any parent before adding it. The library adds it to the
                // container directly, so there a view that already has a parent makes addView
                // throw.
                ViewParent parent = f.mView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(f.mView);
                }
                container.addView(f.mView);
            }
            if (f.mHidden) {
                f.mView.setVisibility(View.GONE);
            }
            f.onViewCreated(f.mView, null);
        }
    }

    private ViewGroup findContainer(int id) {
        View v;
        if (mParent != null) {
            v = mParent.mView != null ? mParent.mView.findViewById(id) : null;
        } else {
            v = mHost.findViewById(id);
        }
        return v instanceof ViewGroup ? (ViewGroup) v : null;
    }
}
