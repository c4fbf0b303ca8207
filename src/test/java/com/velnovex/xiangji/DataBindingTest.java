/*
 * Inflates the loading-dialog layout through DataBindingUtil under Robolectric and checks that
 * data binding returns the generated implementation class with its progress bar, tip text and root
 * view bound.
 */
package com.velnovex.xiangji;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.velnovex.xiangji.databinding.DialogLoadingBinding;
import com.velnovex.xiangji.databinding.DialogLoadingBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void layoutIsBoundToItsBindingImpl() {
        DialogLoadingBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.dialog_loading, null, false);
        assertTrue(binding instanceof DialogLoadingBindingImpl);
        assertNotNull(binding.progressBar1);
        assertNotNull(binding.tipTextView);
        // Identity is checked, not equality: the view bound under dialogLoadingView must be the
        // layout's outermost view.
        assertTrue(binding.getRoot() == binding.dialogLoadingView);
    }
}
