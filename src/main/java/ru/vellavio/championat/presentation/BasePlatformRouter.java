/*
 * Declares the navigation contract: each start method returns an operation that is configured
 * through chained setters and takes effect only when complete() is called. EMPTY is an Operation
 * whose complete() does nothing, for callers that need an operation but no navigation.
 */
package ru.vellavio.championat.presentation;

import android.support.v4.app.Fragment;

import ru.vellavio.championat.presentation.fragments.FragmentFactory;

public interface BasePlatformRouter {
    SetRootFragmentOperation startSetRootFragmentOperation(FragmentFactory<? extends Fragment> fragmentFactory);

    AddBackStackOperation startAddBackStackOperation(Fragment fragment);

    interface Operation {
        void complete();

        Operation EMPTY = new Operation() {
            @Override
            public void complete() {
            }
        };
    }

    interface SetRootFragmentOperation extends Operation {
        SetRootFragmentOperation keepExistingRootFragment(boolean keepExistingRootFragment);

        SetRootFragmentOperation forciblyUseNewFragmentInstance(boolean forciblyUseNewFragmentInstance);
    }

    interface AddBackStackOperation extends Operation {

    }

}
