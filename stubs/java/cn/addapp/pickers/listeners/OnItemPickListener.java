// Stand-in for AndroidPicker (cn.addapp.pickers), written from the project's calls.
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
