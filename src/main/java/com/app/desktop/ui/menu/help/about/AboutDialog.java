package com.app.desktop.ui.menu.help.about;

import com.app.desktop.core.AppInfo;
import com.app.desktop.ui.components.widgets.LinkLabels;
import com.app.desktop.ui.main.MainWindow;
import com.crawler.app.resources.FileSet;
import com.crawler.app.resources.IconLoader;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class AboutDialog extends JDialog {
    private static final long serialVersionUID = 1L;
    /**
     * Evaluated once when the class is initialized, so the title keeps the name and version that
     * AppInfo reported at that moment.
     */
    private static final String TITLE = "About " + AppInfo.getName() + " version " + AppInfo.getVersion();
    private JPanel buttonPanel;
    private JButton closeButton;
    private JPanel headerPanel;
    private JLabel websiteLabel;
    private JLabel websiteLink;
    private JLabel contactLabel;
    private JLabel contactLink;
    private JLabel thanksLabel;
    private JLabel copyrightLabel;
    private JPanel infoPanel;
    private JLabel logoLabel;
    private JLabel titleLabel;
    private JLabel versionLabel;

    /**
     * The dialog is modal, so setVisible(true) does not return until the dialog is closed, and
     * each call builds a fresh instance.
     */
    public static void showDialog() {
        new AboutDialog().setVisible(true);
    }

    private AboutDialog() {
        // Passing true makes the dialog modal, with the main window frame as its owner.
        super(MainWindow.getFrame(), true);
        initComponents();
        // Runs after initComponents has packed the dialog, so its final size is known, and the
        // null argument centers it on the screen.
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        this.headerPanel = new JPanel();
        this.logoLabel = new JLabel();
        this.versionLabel = new JLabel();
        this.titleLabel = new JLabel();
        this.buttonPanel = new JPanel();
        this.closeButton = new JButton();
        this.infoPanel = new JPanel();
        this.websiteLabel = new JLabel();
        // LinkLabels builds the website and contact links ready to use, so only their font is set
        // below; the plain labels start empty and get their text later.
        this.websiteLink = LinkLabels.createWebLink(AppInfo.getWebsite());
        this.contactLabel = new JLabel();
        this.contactLink = LinkLabels.createMailLink(AppInfo.getContactAddress());
        this.thanksLabel = new JLabel("Thank you for supporting " + AppInfo.getName() + "!");
        this.copyrightLabel = new JLabel();

        // The title-bar close button disposes the window, which is the same thing close does for
        // the Okay button.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle(TITLE);
        setIconImage(IconLoader.getImage(FileSet.APP_ICON));
        setLocationByPlatform(true);
        setName("aboutDialog");

        setResizable(false);

        // The logo image is loaded from the root of the classpath, not through IconLoader.
        this.logoLabel.setIcon(new ImageIcon(getClass().getResource("/dr_logo.png")));

        this.versionLabel.setText("version " + AppInfo.getVersion());

        this.titleLabel.setFont(new Font("Dialog", Font.BOLD, 14));
        this.titleLabel.setHorizontalAlignment(SwingConstants.LEFT);
        this.titleLabel.setText(AppInfo.getName());

        GroupLayout headerPanelLayout = new GroupLayout(this.headerPanel);
        this.headerPanel.setLayout(headerPanelLayout);
        // Horizontally, the logo sits above a row of title then version, both left-aligned after
        // the standard container gap, with a stretchable gap on the right.
        headerPanelLayout.setHorizontalGroup(headerPanelLayout.createParallelGroup(GroupLayout.LEADING).add(headerPanelLayout.createSequentialGroup().addContainerGap().add(headerPanelLayout.createParallelGroup(GroupLayout.LEADING).add(this.logoLabel).add(headerPanelLayout.createSequentialGroup().add(this.titleLabel).addPreferredGap(LayoutStyle.RELATED).add(this.versionLabel))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        // Vertically, a stretchable gap above pushes the logo down, the title and version share a
        // baseline below it, and a fixed 108-pixel space closes the panel.
        headerPanelLayout.setVerticalGroup(headerPanelLayout.createParallelGroup(GroupLayout.LEADING).add(headerPanelLayout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(this.logoLabel).addPreferredGap(LayoutStyle.RELATED).add(headerPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(this.titleLabel).add(this.versionLabel)).add(108, 108, 108)));

        // Centers the single button with 5-pixel horizontal and 10-pixel vertical gaps.
        this.buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 10));

        this.closeButton.setText("Okay");
        this.closeButton.addActionListener(new CloseListener(this));
        this.buttonPanel.add(this.closeButton);

        this.infoPanel.setLayout(new GridBagLayout());

        this.websiteLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        this.websiteLabel.setText(AppInfo.getName() + " Website: ");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The 5 pixels below separate the rows, and the 5 on the right keep the label off the
        // link.
        gridBagConstraints.insets = new Insets(0, 0, 5, 5);
        this.infoPanel.add(this.websiteLabel, gridBagConstraints);

        this.websiteLink.setFont(new Font("Dialog", Font.PLAIN, 12));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // Filling horizontally lets the link take the full width of column 1.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        this.infoPanel.add(this.websiteLink, gridBagConstraints);

        this.contactLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        this.contactLabel.setText(AppInfo.getName() + " Contact: ");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        this.infoPanel.add(this.contactLabel, gridBagConstraints);

        this.contactLink.setFont(new Font("Dialog", Font.PLAIN, 12));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        this.infoPanel.add(this.contactLink, gridBagConstraints);

        this.thanksLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        // The 20-pixel top inset sets the thanks line apart from the link rows above it.
        gridBagConstraints.insets = new Insets(20, 0, 5, 0);
        this.infoPanel.add(this.thanksLabel, gridBagConstraints);

        this.copyrightLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        this.copyrightLabel.setText("<html>Copyright &copy; 2016 Examplesoft</html>");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        this.infoPanel.add(this.copyrightLabel, gridBagConstraints);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The header and info panel keep their preferred widths with free space to their right,
        // while the button panel stretches across the whole width.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(this.headerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(0, 0, Short.MAX_VALUE)).add(this.buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(layout.createSequentialGroup().addContainerGap().add(this.infoPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        // From top to bottom: the header at a fixed height of 235, a related gap, the info panel,
        // a 20-pixel gap, the buttons and a container gap.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, layout.createSequentialGroup().addContainerGap().add(this.headerPanel, GroupLayout.PREFERRED_SIZE, 235, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(this.infoPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(20, 20, 20).add(this.buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()));

        // Sizes the dialog to the preferred sizes these layouts compute; since resizing is off,
        // this is its final size.
        pack();
    }

    /**
     * Disposing releases the dialog's native resources and ends the modal wait in showDialog.
     */
    final void close(ActionEvent evt) {
        dispose();
    }
}
