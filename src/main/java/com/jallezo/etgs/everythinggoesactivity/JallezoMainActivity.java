/*
 * Hosts three tab fragments in a ViewPager2 with swiping turned off, so the bottom-bar items are
 * the only way to change page. setCurrentPage keeps the selected tab-bar child in step with the
 * pager position.
 */
package com.jallezo.etgs.everythinggoesactivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.binding.MainBinding;

public class JallezoMainActivity extends AppCompatActivity {

    private MainBinding binding;

    /**
     * The three fragments are built once with the adapter: position 0 is home, 1 is
     * JallezoManagerFragment and 2 is JallezoMineFragment.
     */
    private FragmentStateAdapter myPageAdapter = new FragmentStateAdapter(this) {
        Fragment[] pages = {
                new JallezoHomeFragment(JallezoMainActivity.this),
                new JallezoManagerFragment(JallezoMainActivity.this),
                new JallezoMineFragment(JallezoMainActivity.this),
        };

        @Override
        public int getItemCount() {
            return pages.length;
        }

        @Override
        public Fragment createFragment(int position) {
            // Returns the prebuilt instance for the position, the same object on every call.
            return pages[position];
        }
    };

    //设置当前Page
    private void setCurrentPage(int pos, Boolean once) {
        //如果目标不是当前页
        if (binding.viewPager.getCurrentItem() != pos || once) {
            // Tabs are matched by child index, so the children of layoutTab must be in page order:
            // pos 1 selects the second child and clears the rest.
            for (int x = 0; x < binding.layoutTab.getChildCount(); ++x) {
                binding.layoutTab.getChildAt(x).setSelected(x == pos);
            }
            // Passing false switches pages at once, without a scroll animation.
            binding.viewPager.setCurrentItem(pos, false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.viewPager.setAdapter(myPageAdapter);

        //关闭左右滑动
        binding.viewPager.setUserInputEnabled(false);

        //设置底栏点击事件
        binding.itemTabHome.setOnClickListener(e -> setCurrentPage(0, false));

        binding.itemTabFile.setOnClickListener(e -> setCurrentPage(1, false));

        binding.itemTabMine.setOnClickListener(e -> setCurrentPage(2, false));

        // once=true forces the selection at start, because the pager already sits on item 0 and
        // the position check would otherwise skip it.
        setCurrentPage(0, true);//初始化默认的item
    }
}
