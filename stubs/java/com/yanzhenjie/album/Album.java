// Stand-in for the Album library (com.yanzhenjie:album), written from the project's calls: picks images with the platform's chooser.
package com.yanzhenjie.album;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public final class Album {
    private Album() {
    }

    public static ImageChoice image(Activity activity) {
        return new ImageChoice(activity);
    }

    public static class ImageChoice {
        final Activity mActivity;
        int mSelectCount = Integer.MAX_VALUE;
        boolean mMultiple;
        Action<ArrayList<AlbumFile>> mResult;
        Action<String> mCancel;

        ImageChoice(Activity activity) {
            mActivity = activity;
        }

        public ImageChoice multipleChoice() {
            mMultiple = true;
            return this;
        }

        /**
         * Ignored here, as are widget, columnCount and afterFilterVisibility, whereas Album
         * applies them to its own gallery screen.
         */
        public ImageChoice camera(boolean camera) {
            return this;
        }

        public ImageChoice widget(Widget widget) {
            return this;
        }

        public ImageChoice columnCount(int count) {
            return this;
        }

        public ImageChoice selectCount(int count) {
            mSelectCount = count;
            return this;
        }

        public ImageChoice afterFilterVisibility(boolean visibility) {
            return this;
        }

        public ImageChoice onResult(Action<ArrayList<AlbumFile>> result) {
            mResult = result;
            return this;
        }

        public ImageChoice onCancel(Action<String> cancel) {
            mCancel = cancel;
            return this;
        }

        public void start() {
            PickFragment fragment = new PickFragment();
            fragment.mChoice = this;
            mActivity.getFragmentManager().beginTransaction().add(fragment, "album-pick").commitAllowingStateLoss();
        }
    }

    public static class PickFragment extends Fragment {
        ImageChoice mChoice;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mChoice == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mChoice.mMultiple);
            if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
                intent = new Intent(Intent.ACTION_PICK).setType("image/*");
            }
            startActivityForResult(intent, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            ArrayList<AlbumFile> files = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        add(files, clip.getItemAt(i).getUri());
                    }
                } else {
                    add(files, data.getData());
                }
            }
            if (files.isEmpty()) {
                if (mChoice.mCancel != null) {
                    mChoice.mCancel.onAction("");
                }
            } else if (mChoice.mResult != null) {
                mChoice.mResult.onAction(files);
            }
        }

        private void add(ArrayList<AlbumFile> files, Uri uri) {
            // Picks past selectCount are dropped, since the system picker cannot cap the count the
            // way Album's screen does.
            if (uri == null || files.size() >= mChoice.mSelectCount) {
                return;
            }
            if ("file".equals(uri.getScheme())) {
                files.add(new AlbumFile(uri.getPath()));
                return;
            }
            // Unlike Album, which returns each image's own storage path, a content URI is copied
            // to a cache file named by time and list index.
            File dir = new File(getActivity().getCacheDir(), "album");
            dir.mkdirs();
            File file = new File(dir, System.currentTimeMillis() + "_" + files.size() + ".jpg");
            try (InputStream in = getActivity().getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                files.add(new AlbumFile(file.getPath()));
            } catch (Exception e) {
                file.delete();
            }
        }
    }
}
