/*
 * Main screen: onCreate binds the layout's views once, and start opens a bottom sheet offering two
 * routes. Whichever route is tapped, the text in the product id field at that moment is sent under
 * the "ID" extra to PayActivity or SubsActivity, and the sheet is closed. The rounded, outlined
 * backgrounds of the two rows and the sheet body are built in code rather than taken from
 * resources.
 */
package id.weltania.cardive;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class MainActivity extends AppCompatActivity {
    private TextView textView;
    /**
     * Holds the product id typed by the user. Its text is read only when a sheet row is tapped, so
     * an empty field forwards an empty string.
     */
    private EditText productIdInput;
    private ImageView imageView;
    private Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        textView = findViewById(R.id.textView);
        productIdInput = findViewById(R.id.ids);
        imageView = findViewById(R.id.imageView);
        button = findViewById(R.id.button);
    }

    /**
     * Builds a fresh dialog and inflates the sheet layout on each call. The view argument is not
     * read.
     */
    public void start(View view) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View sheet=getLayoutInflater().inflate(R.layout.bts,null);
        dialog.setContentView(sheet);
        LinearLayout linear1=sheet.findViewById(R.id.linear1);
        LinearLayout pay=sheet.findViewById(R.id.pay);
        LinearLayout subs=sheet.findViewById(R.id.subs);
        ImageView img_pay=sheet.findViewById(R.id.img_pay);
        ImageView img_subs=sheet.findViewById(R.id.img_subs);
        TextView txt_pay=sheet.findViewById(R.id.txt_pay);
        TextView txt_subs=sheet.findViewById(R.id.txt_subs);
        // Both rows get a white fill, a 2-pixel outline and a 40-pixel corner radius, and differ
        // only in outline color.
        GradientDrawable payBackground=new GradientDrawable();
        payBackground.setColor(Color.parseColor("#ffffff"));
        payBackground.setStroke(2,Color.parseColor("#2196f3"));
        payBackground.setCornerRadius(40);
        pay.setBackground(payBackground);
        GradientDrawable subsBackground=new GradientDrawable();
        subsBackground.setColor(Color.parseColor("#ffffff"));
        subsBackground.setStroke(2,Color.parseColor("#e91e63"));
        subsBackground.setCornerRadius(40);
        subs.setBackground(subsBackground);
        // Clearing the sheet container's own background lets the rounded corners drawn on linear1
        // show instead of a square sheet edge.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);
        dialog.show();
        GradientDrawable sheetBackground=new GradientDrawable();
        sheetBackground.setColor(Color.parseColor("#ffffff"));
        sheetBackground.setCornerRadius(30);
        linear1.setBackground(sheetBackground);
        pay.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View p1){
                    final Intent intent=new Intent();
                    
                    // Both rows use the same "ID" key, which PayActivity and SubsActivity read
                    // back with getStringExtra.
                    intent.putExtra("ID",productIdInput.getText().toString());
                    intent.setClass(MainActivity.this,PayActivity.class);
                    startActivity(intent);
                    // Cancelling after startActivity closes the sheet, so it is not still showing
                    // when the user comes back.
                    dialog.cancel();
                }
});
subs.setOnClickListener(new View.OnClickListener(){
        @Override
        public void onClick(View p1){
            final Intent intent=new Intent();

            intent.putExtra("ID",productIdInput.getText().toString());
            intent.setClass(MainActivity.this,SubsActivity.class);
            startActivity(intent);
            dialog.cancel();

        }
});

// Cancelable means back or a tap outside dismisses the sheet without starting either screen.
dialog.setCancelable(true);
dialog.show();



}
}
