/*
 * Wraps the view tree inflated from the fragment_choice_issue layout, whose root must be a
 * FrameLayout, and holds a reference to its ListView. inflate builds the tree and passes it to
 * bind, which finds the list by id and throws if it is absent.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;

public final class FragmentChoiceIssueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView issueList;

  /**
   * Private, so bind is the only way in and runs it only once the list was found.
   */
  private FragmentChoiceIssueBinding(@NonNull FrameLayout rootView, @NonNull ListView issueList) {
    this.rootView = rootView;
    this.issueList = issueList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoiceIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoiceIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching with attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_choice_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoiceIssueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.issue_list;
      // Only descendants are searched, never the root itself, and a non-ViewGroup root yields
      // null; a view of another class under this id fails the cast to ListView.
      ListView issueList = ViewBindings.findChildViewById(rootView, id);
      if (issueList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentChoiceIssueBinding((FrameLayout) rootView, issueList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
