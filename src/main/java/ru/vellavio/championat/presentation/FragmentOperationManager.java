/*
 * Carries out fragment navigation in the R.id.content container of the given FragmentManager. Root
 * operations clear the whole back stack and swap in a fragment tagged with the root prefix plus
 * its class name, reusing an existing instance with that tag when allowed. Back-stack operations
 * replace the content and push a back-stack entry. An optional TransactionCustomizer, used by
 * both, adjusts each transaction before its fragment operations are queued, and isRootFragment
 * relies on the tag scheme to tell the two kinds apart.
 */
package ru.vellavio.championat.presentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.google.common.base.Strings;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.fragments.FragmentFactory;

public class FragmentOperationManager {
    /**
     * Start of every root fragment tag; the full tag is this prefix followed by the fragment
     * class's fully qualified name.
     */
    private static final String ROOT_FRAGMENT_TAG_PREFIX = "root:";

    private final FragmentManager fragmentManager;
    /**
     * May stay null, and both operations then commit without customization; it is read at
     * complete() time, so a change affects operations not yet completed.
     */
    private TransactionCustomizer transactionCustomizer;

    public FragmentOperationManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setTransactionCustomizer(TransactionCustomizer transactionCustomizer) {
        this.transactionCustomizer = transactionCustomizer;
    }

    public BasePlatformRouter.SetRootFragmentOperation startSetRootFragmentOperation(FragmentFactory<? extends Fragment> fragmentFactory) {
        return new SetRootFragmentOperationImpl(fragmentFactory);
    }

    public BasePlatformRouter.AddBackStackOperation startAddBackStackOperation(Fragment fragment) {
        return new AddBackStackOperationImpl(fragment);
    }

    public Fragment getCurrentFragment() {
        return fragmentManager.findFragmentById(R.id.content);
    }

    /**
     * A root fragment is the current fragment whose tag starts with 'root:',
     * i.e. one shown by the set root operation.
     * <p/>
     * A fragment shown by the add to back stack operation is not a root fragment.
     */
    public boolean isRootFragment(Fragment fragment) {
        // A null argument, an empty container or an untagged current fragment all give false.
        if (fragment != null) {
            Fragment currentFragment = getCurrentFragment();

            if (currentFragment != null) {
                String tag = currentFragment.getTag();

                if (!Strings.isNullOrEmpty(tag) && tag.startsWith(ROOT_FRAGMENT_TAG_PREFIX)) {
                    if (currentFragment == fragment) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private class SetRootFragmentOperationImpl implements BasePlatformRouter.SetRootFragmentOperation {

        private final FragmentFactory<? extends Fragment> fragmentFactory;
        private boolean keepExistingRootFragment;
        private boolean forciblyUseNewFragmentInstance;

        private SetRootFragmentOperationImpl(FragmentFactory<? extends Fragment> fragmentFactory) {
            this.fragmentFactory = fragmentFactory;
        }

        @Override
        public BasePlatformRouter.SetRootFragmentOperation keepExistingRootFragment(boolean keepExistingRootFragment) {
            this.keepExistingRootFragment = keepExistingRootFragment;
            return this;
        }

        @Override
        public BasePlatformRouter.SetRootFragmentOperation forciblyUseNewFragmentInstance(boolean forciblyUseNewFragmentInstance) {
            this.forciblyUseNewFragmentInstance = forciblyUseNewFragmentInstance;
            return this;
        }

        @Override
        public void complete() {
            // Pops every back-stack entry at once (null name plus INCLUSIVE), so the fragment
            // found in the container below is the previous root, not one added to the back stack.
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }

            FragmentTransaction tx = fragmentManager.beginTransaction();

            // Applied before any detach, remove or replace is queued, so settings such as custom
            // animations cover those operations; the operation is passed so the customizer can
            // tell root from back-stack navigation.
            if (transactionCustomizer != null) {
                transactionCustomizer.apply(this, tx);
            }

            Fragment currentFragment = fragmentManager.findFragmentById(R.id.content);
            Fragment fragmentToRemove = null;

            if (currentFragment != null) {
                // Keeping the old root detaches it, which leaves it in the manager under its tag
                // for later reuse; otherwise it is removed and remembered so that it is not reused
                // below.
                if (keepExistingRootFragment) {
                    tx.detach(currentFragment);
                } else {
                    tx.remove(currentFragment);
                    fragmentToRemove = currentFragment;
                }
            }

            String fragmentTagPrefix = ROOT_FRAGMENT_TAG_PREFIX + fragmentFactory.getFragmentType().getName();
            Fragment nextRootFragment = fragmentManager.findFragmentByTag(fragmentTagPrefix);

            if (nextRootFragment != null) {
                // A fragment removed in this same transaction is not reused and a fresh instance
                // is made; e.g. setting the same root type twice without keepExistingRootFragment
                // yields a new fragment.
                if (forciblyUseNewFragmentInstance || nextRootFragment == fragmentToRemove) {
                    tx.remove(nextRootFragment);
                    nextRootFragment = null;
                }
            }

            if (nextRootFragment == null) {
                nextRootFragment = fragmentFactory.getFragment();
            }

            // A root detached by an earlier operation is attached again before replace shows it
            // under the same tag.
            if (nextRootFragment.isDetached()) tx.attach(nextRootFragment);
            tx.replace(R.id.content, nextRootFragment, fragmentTagPrefix);
            tx.commit();
        }

    }

    private class AddBackStackOperationImpl implements BasePlatformRouter.AddBackStackOperation {

        private final Fragment fragment;

        private AddBackStackOperationImpl(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void complete() {
            FragmentTransaction tx = fragmentManager.beginTransaction();

            if (transactionCustomizer != null) {
                transactionCustomizer.apply(this, tx);
            }

            // No tag is given, so these fragments never carry the root prefix and isRootFragment
            // returns false for them.
            tx.replace(R.id.content, fragment);
            tx.addToBackStack(null);
            tx.commitAllowingStateLoss();
        }
    }

    public interface TransactionCustomizer {
        void apply(BasePlatformRouter.Operation operation, FragmentTransaction tx);
    }

}
